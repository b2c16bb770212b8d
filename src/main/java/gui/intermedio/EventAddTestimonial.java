package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

/**
 * Callback for adding a testimonial to a page.
 */
public interface EventAddTestimonial{
   
   public InfoRet  Stage2Testimonial(
      int id, String pageName, String link,
      TString title, TString subtitle,
      String foman
   );
   
   
}
