package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;

/**
 * Callback for adding a PayPal sale with its photo and shop links to a page.
 */
public interface EventAddPaypal{
   
   public InfoRet  Stage2PayPal(
      int iCap, String note,
      TString title, TString code, TString money,
      TString text, String path,
      ArrayString category, TString url, TString ebay, TString amazon, TString wish);
   
   
   
}
