package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

/**
 * Callback for adding a card with an image and caption to a page.
 */
public interface EventAddWcard{
   
   public InfoRet  Stage2WCard(int id, String pageName,String link,
      TString title, TString subtitle,
      String image, String caption
   );
   
   
}
