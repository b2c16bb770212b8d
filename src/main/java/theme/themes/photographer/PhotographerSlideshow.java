/*
 * Builds the photo grid at the top of the home page. Slideshow looks through every page in ext.
 * For each page named index, home or main, ignoring case, it takes that page's "slides" photo
 * group and deals the images into three equal-width columns. Each image tag points at a copy named
 * from the page name and photo index, with the source file's extension, and carries an onClick
 * handler and a schema photo property.
 */
package theme.themes.photographer;

import seo.Schema;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class PhotographerSlideshow 
{
  private final CommonThemesFunctions CTF = new CommonThemesFunctions();
  private final Schema schema = new Schema();
	
  public String Slideshow(ArrayPage ext)
  {
    StringBuilder sb = new StringBuilder();
	
    sb.append("<!-- Slide Show -->\n");
    sb.append("  <div class=\"w3-row\" "+schema.GetSchemaDiv(ext.schemaMain, true)+">\n");
    for (int p=0; p<ext.Size(); p++)
    {
      PageInfo info = ext.Get(p);	
        
      // If more than one page matches, each adds its own three columns inside the same row div.
      if ( (info.name.compareToIgnoreCase("index") == 0) ||
           (info.name.compareToIgnoreCase("home") == 0)  ||
           (info.name.compareToIgnoreCase("main") == 0)  )
      {
        // The slide image names below use the page name plus the slide's place in the page's whole
        // photo list (oldIndex), as SavePage names the copies, e.g. "./home4.jpg".
        info.photos.SetPhotosFileName();
        ArrayPhotos slides = info.photos.Get("slides");			  
        sb.append("   <div class=\"w3-third\">\n");
        // The columns take every third slide, starting at 0, 1 and 2. With seven slides the first
        // column shows slides 0, 3 and 6, the second 1 and 4, and the third 2 and 5.
        for (int i=0; i<slides.Size(); i=i+3)
          sb.append("      <img src=\"./" + info.name + slides.Get(i).oldIndex + "." + CTF.GetFileExtension(ext, slides.Get(i).GetPath(ext.pathProjecy)) + "\" style=\"width:100%\"  onclick=\"onClick(this)\" "+schema.GetSchemaProp("photo")+">\n");
        sb.append("   </div>\n");
	  
        sb.append("   <div class=\"w3-third\">\n");
        for (int i=1; i<slides.Size(); i=i+3)
          sb.append("      <img src=\"./" + info.name + slides.Get(i).oldIndex + "." + CTF.GetFileExtension(ext, slides.Get(i).GetPath(ext.pathProjecy)) + "\" style=\"width:100%\"  onclick=\"onClick(this)\" "+schema.GetSchemaProp("photo")+">\n");
        sb.append("   </div>\n");
	  
        sb.append("   <div class=\"w3-third\">\n");
        for (int i=2; i<slides.Size(); i=i+3)
          sb.append("      <img src=\"./" + info.name + slides.Get(i).oldIndex + "." + CTF.GetFileExtension(ext, slides.Get(i).GetPath(ext.pathProjecy)) + "\" style=\"width:100%\"  onclick=\"onClick(this)\" "+schema.GetSchemaProp("photo")+">\n");
        sb.append("   </div>\n");
	
      }
	
    }
    sb.append("  </div>\n");
	
    return sb.toString();
  }
	
}
