package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

/**
 * Callback for adding a table with its title, description and button to a page.
 */
public interface EventAddTable{
   
   public InfoRet  Stage2Matrix(int iCap, String note,String scheme,
      TString matrix, TString title,
      TString desc, TString link, TString url
   );
   
   
}
