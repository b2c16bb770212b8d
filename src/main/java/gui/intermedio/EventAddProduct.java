/*
 * Callback receiving multilingual title, description, price and link fields with an image path.
 */
package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

public interface EventAddProduct{
   
   public InfoRet  Stage2Object(
      int iCap, String note,
      TString title, TString desc, TString price,
      String path, TString link, TString url
   );
   
   
}
