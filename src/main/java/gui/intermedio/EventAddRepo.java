/*
 * Callback receiving iCap, note and a PackageRepoNewInfo, returning an InfoRet.
 */
package gui.intermedio;

import gbase.InfoRet;

import servicepackages.PackageRepoNewInfo;

public interface EventAddRepo{
   
   public InfoRet  Stage2Package(int iCap, String note , PackageRepoNewInfo info);
   
   
}
