package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

/**
 * Callback for adding a table built from head, body and foot to a page.
 */
public interface EventAddTable{
   
   public InfoRet  Stage2Matrix(int id, String pageName,String link,
      TString title, TString subtitle,
      TString head, TString body, TString foot
   );
   
   
}
