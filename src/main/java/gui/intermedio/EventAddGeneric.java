/*
 * Callback receiving iCap, note and a single string, returning an InfoRet.
 */
package gui.intermedio;

import gbase.InfoRet;

public interface EventAddGeneric{
   
   public InfoRet  Stage2Generic(int iCap, String note,String s);
   
   
}
