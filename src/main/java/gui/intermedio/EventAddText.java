/*
 * Callback receiving a scheme string and multilingual text, link and url.
 */
package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

public interface EventAddText{
   
   public InfoRet  Stage2Cap(int iCap, String note,String scheme,
      TString text, TString link, TString url
   );
   
   
}
