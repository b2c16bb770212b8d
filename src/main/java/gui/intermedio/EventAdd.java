/*
 * Groups one creation callback for each kind of page content, each taking iCap and note first and
 * returning an InfoRet. Seven of its ten methods have the same name and parameters as single-kind
 * callbacks in this package, so one implementation can serve both.
 */
package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;

import theme.InfoAttach;

public interface EventAdd{
   
   public InfoRet  Stage2Cap(int iCap, String note,String scheme,
      TString text, TString link, TString url);
   
   public InfoRet Stage2Testimonial(
     int iCap, String note,String name,
     TString title, TString testimonial, String path 
   );
   
   /**
    * Unlike the Stage2Photo of EventAddGallery, this one takes text and link fields instead of a
    * category list.
    */
   public InfoRet Stage2Photo(int iCap, String note,String path,
      TString text, TString link, TString url
   );
   
   public InfoRet Stage2Video(
      int iCap, String note, String path,
      TString text, TString link, TString url);
  
   
   public InfoRet Stage2Shock(
      int iCap, String note,String path1, 
      String path2);
   
  
   /**
    * Takes its file details as an InfoAttach instead of a path string.
    */
   public InfoRet Stage2Download(int iCap, String note,InfoAttach info,
     TString title, TString version, TString text
   );

   public InfoRet Stage2WCard(int iCap, String note,String name,
      TString title, TString message,
      String contact, String path);
   
   
   public InfoRet Stage2Object(int iCap,String note,
      TString title, TString desc, TString price,String path,
      TString link, TString url
   );
   
   
   public InfoRet Stage2Matrix(int iCap, String note,String scheme,
      TString matrix, TString title,
      TString desc, TString link, TString url); 
   
   public InfoRet  Stage2PayPal(
      int iCap, String note,
      TString title, TString code, TString money,
      TString text, String path, 
      ArrayString category, TString url, TString ebay, TString amazon, TString wish);
   
   
}
