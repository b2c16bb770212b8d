/*
 * Callback receiving an id, page name, TString title and bilancio string.
 */
package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

public interface EventAddBilancio{
   
   public InfoRet Stage2Bilancio( 
      int id, String pageName,
      TString title, String bilancio
   ); 
   
}
