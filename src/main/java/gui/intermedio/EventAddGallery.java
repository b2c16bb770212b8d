/*
 * Callback receiving a photo path, TString caption and category list, returning an InfoRet.
 */
package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;

public interface EventAddGallery{
   
   public InfoRet  Stage2Photo(int iCap, String note,String path,
      TString cap, ArrayString category
   );
   
}
