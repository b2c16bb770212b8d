/*
 * Callback receiving iCap, note and a chosen file path.
 */
package gui.intermedio;

import gbase.InfoRet;

public interface EventAddPhoto{
   
   public InfoRet  FileSelected(int iCap, String note,String path);
   
   
}
