package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

/**
 * Callback for adding a business card with its contact and photo to a page.
 */
public interface EventAddWcard{
   
   public InfoRet  Stage2WCard(int iCap, String note,String name,
      TString title, TString message,
      String contact, String path
   );
   
   
}
