/*
 * Callback receiving a name, multilingual title and testimonial, and an image path.
 */
package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

public interface EventAddTestimonial{
   
   public InfoRet  Stage2Testimonial(
      int iCap, String note, String name,
      TString title, TString testimonial,
      String path
   );
   
   
}
