/*
 * Holds one chapter of content as a TString together with its creation time in milliseconds. The
 * time is formatted for RSS and for blog dates; the kind of content is found from the prefix of
 * the text, and toString writes the XML that the XML constructor reads back.
 */
package theme;

import backend.TString;

import gbase.XML;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class InfoCap 
{
  public TString cap=new TString();
  public long mills=0;
	
  public InfoCap()
  {
	// A new chapter is stamped with the current time; the copy and XML constructors keep the
	// stored time instead.
	mills=System.currentTimeMillis();  
  }
  
  public InfoCap(final InfoCap e)
  {
    cap=new TString(e.cap);
	mills=e.mills;
  }
		
  public InfoCap(XML xml)
  {
	// The reads below are relative to the chapter element, matching the nesting that toString
	// writes.
	xml=xml.Sub("chapter");
	mills=xml.Sub("chaptermills").toRetLong().retVar;
	cap=new TString(xml.Sub("chapters"));
  }

  public void Append(String s)
  {
	cap.Append(s);  
  }
  
  public void Append(TString s)
  {
	cap.Append(s);  
  }
  
  public String toString()
  {
	StringBuilder sb=new StringBuilder();
	sb.append("<chapter>\n");
	sb.append("<chaptermills>\n");
	sb.append(mills);
	sb.append("\n");
	sb.append("</chaptermills>\n");
	sb.append("<chapters>\n");
	sb.append(cap.toString());
	sb.append("</chapters>\n");
	sb.append("</chapter>\n");
	return sb.toString();
  }
  
  public String GetTimeRss() 
  {
	// RSS date in US English whatever the default locale, e.g. "Mon, 05 Feb 2024 14:03:00 +0100";
	// the other formats use the default locale and time zone.
	SimpleDateFormat time_formatter = new SimpleDateFormat ("EEE', 'dd' 'MMM' 'yyyy' 'HH:mm:ss' 'Z", Locale.US);
    return time_formatter.format (mills); 
  }  
  
  public String GetTimeRenderBlog() 
  {
	SimpleDateFormat time_formatter = new SimpleDateFormat ("dd MM yyyy");
    return time_formatter.format (mills); 
  }
  
  public String GetTimeDay() 
  {
	SimpleDateFormat time_formatter = new SimpleDateFormat ("dd");
    return time_formatter.format (mills); 
  }
  
  public String GetTimeMounth() 
  {
	SimpleDateFormat time_formatter = new SimpleDateFormat ("MM");
    return time_formatter.format (mills); 
  }

  public String GetTimeYear() 
  {
	SimpleDateFormat time_formatter = new SimpleDateFormat ("yyyy");
    return time_formatter.format (mills); 
  }
  
  public boolean isCap()
  {
	// Plain text chapter: true only when none of the nine prefix tests below match.
	return (!isPhoto())&&(!isVideo())&&(!isFile())&&(!isTab())&&(!isTestimonial())&&(!isWcard())&&(!isProduct())&&(!isPaypal())&&(!isShock()); 
  }
  
  public boolean isPhoto()
  {
	return cap.startsWith("photo{"); 
  }
  
  public boolean isVideo()
  {
	return cap.startsWith("video{"); 
  }
  
  public boolean isFile()
  {
	return cap.startsWith("file{"); 
  }
  
  public boolean isTab()
  {
	return cap.startsWith("table{"); 
  }
  
  public boolean isTestimonial()
  {
	return cap.startsWith("testimonial{"); 
  }
  
  public boolean isWcard()
  {
	return cap.startsWith("wcard{"); 
  }
  
  public boolean isProduct()
  {
	// A product chapter is marked by the prefix "object{", not "product{".
	return cap.startsWith("object{"); 
  }

  public boolean isPaypal()
  {
	return cap.startsWith("paypal{"); 
  }
  
  public boolean isShock()
  {
	return cap.startsWith("shock{"); 
  } 
}
