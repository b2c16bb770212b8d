/*
 * Callback receiving a package path and category list, returning an InfoRet.
 */
package gui.intermedio;

import gbase.ArrayString;
import gbase.InfoRet;

public interface EventAddPackage{
   
   public InfoRet  Stage2Package(
      int iCap, String note, String path,
      ArrayString category
   );
   
}
