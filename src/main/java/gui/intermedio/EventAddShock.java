/*
 * Callback receiving iCap, note and two file paths, returning an InfoRet.
 */
package gui.intermedio;

import gbase.InfoRet;

public interface EventAddShock{
   
   public InfoRet  Stage2Shock(
      int iCap, String note,String path1, 
      String path2
   ); 
   
   
   
}
