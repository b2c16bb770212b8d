package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

/**
 * Callback for adding a product with its name and price to a page.
 */
public interface EventAddProduct{
   
   public InfoRet  Stage2Object(
      int id, String pageName,
      TString title, TString subtitle, TString text,
      String link, TString name, TString price
   );
   
   
}
