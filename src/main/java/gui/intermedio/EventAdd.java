package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;

import theme.InfoAttach;

/**
 * Second-stage callbacks for adding content of each kind to a page; each returns an InfoRet with
 * the outcome.
 */
public interface EventAdd{
   
   public InfoRet  Stage2Cap(int id, String pageName,String link,
      TString title, TString subtitle, TString text);
   
   public InfoRet Stage2Testimonial(
     int id, String pageName,String link,
     TString title, TString subtitle, String foman 
   );
   
   public InfoRet Stage2Photo(int id, String pageName,String link,
      TString title, TString subtitle, TString text
   );
   
   public InfoRet Stage2Video(
      int id, String pageName, String link,
      TString title, TString subtitle, TString text);
  
   
   public InfoRet Stage2Shock(
      int id, String pageName,String link, 
      String text);
   
  
   public InfoRet Stage2Download(int id, String pageName,InfoAttach attach,
     TString title, TString subtitle, TString text
   );

   public InfoRet Stage2WCard(int id, String pageName,String link,
      TString title, TString subtitle,
      String image, String caption);
   
   
   public InfoRet Stage2Object(int id,String pageName,
      TString title, TString subtitle, TString text,String link,
      TString name, TString price
   );
   
   
   public InfoRet Stage2Matrix(int id, String pageName,String link,
      TString title, TString subtitle,
      TString head, TString body, TString foot); 
   
   public InfoRet  Stage2PayPal(
      int id, String pageName,
      TString title, TString subtitle, TString description,
      TString affirmbutton, String button, 
      ArrayString daysdedicated, TString stepA, TString stepB, TString stepC, TString stepD);
   
   
}
