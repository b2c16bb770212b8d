/*
 * Renders caption text for the photographer theme. RenderCap adds break tags, splits the caption
 * into lines and replaces each line that starts with a known element tag with the HTML from the
 * matching Render method; other lines go through ElementText. Most Render methods build an element
 * class from theme.common out of the raw line and ask it for HTML, passing this theme's button
 * classes. RenderObject instead writes a product card itself, with schema attributes and a
 * translated fallback button. The translation, schema and helper objects are fields, created once
 * and reused across calls.
 */
package theme.themes.photographer;

import gbase.ArrayString;

import seo.Schema;

import theme.ArrayPage;
import theme.CommonThemesFunctions;
import theme.PageInfo;
import theme.common.BasicTranslation;
import theme.common.ElementDownload;
import theme.common.ElementImg;
import theme.common.ElementImgCompare;
import theme.common.ElementPaypal;
import theme.common.ElementProduct;
import theme.common.ElementTable;
import theme.common.ElementTestimonial;
import theme.common.ElementText;
import theme.common.ElementVideo;
import theme.common.ElementWcard;
import theme.themes.RenderType;

public class PhotographerCommon  implements RenderType
{
  private final String ClassName = "PhotographerCommon";
  
  private final BasicTranslation local = new BasicTranslation();
  private final CommonThemesFunctions CTF = new CommonThemesFunctions();
  private final Schema schema = new Schema();

  @Override
  public String RenderCap(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng, int indexCap)
  {
    // The newline is kept after each break tag so the split below still yields one entry per
    // source line, now ending in <br>, but for a line that ends in a tag's closing brace.
    caller = caller.replaceAll("(?<!\\})\n","<br>\n");
    ArrayString lines = new ArrayString(caller,"\n");
    for (int i=0; i<lines.Size(); i++)
    {
      // Each line is trimmed before the prefix test, so an indented element tag still matches, and
      // the trimmed text is what the renderer receives. Prefixes are tested in order and the first
      // match wins.
      if (lines.Get(i).trim().startsWith("shock{"))
        lines.Set(i,RenderImgCompare(projectPath, ext, info, lines.Get(i).trim()));
      else if (lines.Get(i).trim().startsWith("photo{"))
    	lines.Set(i,RenderImg(projectPath, ext, info, lines.Get(i).trim()));
      else if (lines.Get(i).trim().startsWith("video{"))
    	lines.Set(i,RenderVideo(projectPath, ext, info, lines.Get(i).trim()));
      else if (lines.Get(i).trim().startsWith("wcard{"))
        lines.Set(i,RenderWCard(projectPath, ext, info, lines.Get(i).trim(),lng));
      else if (lines.Get(i).trim().startsWith("testimonial{"))
        lines.Set(i,RenderTestimonial(projectPath, ext, info, lines.Get(i).trim()));
      else if (lines.Get(i).trim().startsWith("object{"))
        lines.Set(i,RenderObject(projectPath, ext, info, lines.Get(i).trim(),lng));
   	  else if (lines.Get(i).trim().startsWith("paypal{"))
   	    lines.Set(i,RenderPaypal(projectPath, ext, info, lines.Get(i).trim(),lng));
   	  else if (lines.Get(i).trim().startsWith("ballance{"))
   	    lines.Set(i,RenderBallance(projectPath, ext, info, lines.Get(i).trim(),lng));
      else if (lines.Get(i).trim().startsWith("file{"))
        lines.Set(i,RenderDownload(projectPath, ext, info, lines.Get(i).trim(),lng));
      else if (lines.Get(i).trim().startsWith("table{"))
        lines.Set(i,RenderTable(projectPath, ext, info, lines.Get(i).trim(),lng));
      else
      {
        // Any other line, including an empty one, goes to ElementText untrimmed, keeping its
        // leading spaces and the <br> added above, and plain links get white button classes rather
        // than the green ones used by the elements.
        ElementText text = new ElementText(lines.Get(i));
        lines.Set(i,text.HTML(ext,"w3-button w3-white w3-padding-large"));
      }
    }
	
    // Lines are rejoined with newlines, and trim drops whitespace at both ends of the whole
    // result.
    return lines.toString("\n").trim();
  }

  @Override
  public String RenderImgCompare(String projectPath, ArrayPage ext, PageInfo info, String caller)
  {
    ElementImgCompare img = new ElementImgCompare();
    return img.HTML(ext,projectPath,info,caller);
  }
  
  @Override
  public String RenderObject(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
  {
	// ElementProduct reads the object{...} line into the title, msg, price, url and link used by
	// the card below.
	ElementProduct product = new ElementProduct(ext,projectPath,caller,info);
	
	StringBuilder sb = new StringBuilder();
	
	// Schema attributes mark the card as an itemListElement of type Product; the title and each
	// message row carry the description property.
	sb.append("        <div class=\"w3-half w3-margin-bottom\" "+schema.GetSchemaProp("itemListElement")+" "+schema.GetSchemaDiv("Product",false)+">\n");
	sb.append("          <ul class=\"w3-ul w3-white w3-center w3-opacity w3-hover-opacity-off\">\n");
	sb.append("            <li class=\"w3-black w3-xlarge w3-padding-32\" "+schema.GetSchemaProp("description")+">").append(product.title).append("</li>\n");
	
	// The message is split at <br> tags and empty or space-only pieces are dropped, so each
	// remaining piece becomes its own list row.
	ArrayString lines = new ArrayString(product.msg,"<br>");
	lines.KillEmptyOrSpace();

    for (int i=0; i<lines.Size(); i++)
      sb.append("            <li class=\"w3-padding-16\" "+schema.GetSchemaProp("description")+">").append(lines.Get(i)).append("</li>\n");
		
      // The for loop above covers only its next line, so this price block runs once, after all
      // message rows.
      if (product.ExistPrice())
      {
        // A price such as "50/per hour" splits into "50" shown as a heading and "per hour" shown
        // faded; without a slash the whole price is shown and tagged as the schema price. Parts
        // after the second are not shown, and if the split yields nothing the row stays empty.
        ArrayString price = new ArrayString(product.price,"/");
		sb.append("            <li class=\"w3-padding-16\" "+schema.GetSchemaDiv("Offer",false)+">\n");
	    
	    if (price.Size() == 1)
		  sb.append("              <h2 "+schema.GetSchemaProp("price")+">").append(product.price).append("</h2>\n");
	    else if (price.Size() >= 2)
	    {
		  sb.append("              <h2>").append(price.Get(0)).append("</h2>\n");
	      sb.append("              <span class=\"w3-opacity\">").append(price.Get(1)).append("</span>\n");
	    }
	    sb.append("            </li>\n");
      }
	   
        
      // The last row holds one button: the product link, opening in a new tab, when ExistLink is
      // true, otherwise a translated "contact" button pointing at the page's #contact anchor.
      sb.append("            <li class=\"w3-light-grey w3-padding-24\">\n");
      if (product.ExistLink())
    	sb.append("              <a href=\"").append(product.url).append("\" class=\"w3-button w3-white w3-padding-large\" target=\"_blank\" " + schema.GetSchemaProp("url") + ">").append(product.link).append("</a>\n");
	  else
    	sb.append("              <a href=\"#contact\" class=\"w3-button w3-white w3-padding-large\">").append(local.Loc("contact", lng)).append("</a>\n"); 
        
    sb.append("            </li>\n");
	sb.append("          </ul>\n");
	sb.append("        </div>\n");
	
	return sb.toString();
  }

  @Override
  public String RenderImg(String projectPath, ArrayPage ext, PageInfo info, String caller)
  {
    // The false argument is passed through to ElementImg as given; the same flag appears for
    // testimonials and cards.
    ElementImg img = new ElementImg(ext,projectPath,caller,info,false);
    return img.HTML(ext,"w3-button w3-green w3-padding-large");
  }

  @Override
  public String RenderVideo(String projectPath, ArrayPage ext, PageInfo info, String caller)
  {
    ElementVideo video = new ElementVideo(projectPath,caller,info);
    return video.HTML(ext,info,"w3-button w3-green w3-padding-large"); 
  }

  @Override
  public String RenderTestimonial(String projectPath, ArrayPage ext, PageInfo info, String caller)
  {
    ElementTestimonial testimonial = new ElementTestimonial(ext, projectPath, caller, info, false);
    return testimonial.HTML(ext,"w3-button w3-green w3-padding-large");	
  }

  @Override
  public String RenderWCard(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
  {
    ElementWcard wcard = new ElementWcard(ext,projectPath,caller,info,false);
    return wcard.HTML(ext,"w3-button w3-green w3-padding-large",lng);	
  }
  
  @Override
  public String RenderBallance(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
  {
	// Lines starting with ballance{ render to an empty string in this theme, so they drop out of
	// the caption output.
	return "";	
  }

  @Override
  public String RenderDownload(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
  {
    // Unlike the other elements, the download is built without projectPath and gets lng only when
    // producing HTML.
    ElementDownload download = new ElementDownload(ext,caller,info);
    return download.HTML("w3-button w3-green w3-padding-large",lng);	
  }

  @Override
  public String RenderTable(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
  {
    // The table is built from the line text alone and then rendered against ext.
    ElementTable table = new ElementTable(caller);
    return table.HTML(ext);	
  }
  
  @Override
  public String RenderPaypal(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng)
  {
	ElementPaypal paypal = new ElementPaypal(ext, projectPath, info, caller);
	return paypal.HTML(ext,"w3-button w3-green w3-padding-large",lng);	
  }
  
}
