package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;

/**
 * Callback for adding a payment block with its four step texts to a page.
 */
public interface EventAddPaypal{
   
   public InfoRet  Stage2PayPal(
      int id, String pageName,
      TString title, TString subtitle, TString description,
      TString affirmbutton, String button,
      ArrayString daysdedicated, TString stepA, TString stepB, TString stepC, TString stepD);
   
   
   
}
