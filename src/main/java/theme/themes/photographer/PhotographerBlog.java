package theme.themes.photographer;

import theme.ArrayPage;
import theme.PageInfo;

public class PhotographerBlog 
{
  private final PhotographerCommon base = new PhotographerCommon();

  public String Render(PageInfo info, ArrayPage ext, String lng)
  {
    StringBuilder sb = new StringBuilder();

    sb.append("        <ul class=\"w3-ul\">\n");
    // Newest post first, each under its date.
    for (int i=info.caps.Size()-1; i>=0; i--)
    {
      sb.append("          <li class=\"w3-padding-16 w3-hover-black\">\n");
      sb.append("            <p class=\"w3-opacity\">" + info.caps.Get(i).GetTimeRenderBlog() + "</p>\n");
      // The caption index i goes to RenderCap so each entry knows its position within that
      // page's captions.
      sb.append("            <span class=\"w3-large\">" + base.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.toString(lng), lng, i) + "</span><br>\n");
      sb.append("          </li>\n");
    }
    sb.append("        </ul>\n");

    return sb.toString();
  }

}
