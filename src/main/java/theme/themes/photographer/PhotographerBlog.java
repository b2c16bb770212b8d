/*
 * Builds the HTML column that lists blog posts. Render looks through every page in ext and, for
 * each page named "blog", adds one list item per caption. Each caption is translated to lng and
 * passed through PhotographerCommon.RenderCap, so element lines inside it become HTML.
 */
package theme.themes.photographer;

import theme.ArrayCaps;
import theme.ArrayPage;
import theme.PageInfo;

public class PhotographerBlog 
{
  private final PhotographerCommon base = new PhotographerCommon();

  public String Render(ArrayPage ext, String lng)
  {
    StringBuilder sb = new StringBuilder();

    sb.append("      <div class=\"w3-third\">\n");
    sb.append("        <h3>BLOG POSTS</h3>\n");
    sb.append("        <ul class=\"w3-ul\">\n");
    for (int p=0; p<ext.Size(); p++)
    {
      PageInfo info = ext.Get(p);
      // The name match ignores case, so "Blog" also counts; if several pages match, their captions
      // are appended in page order.
      if (info.name.compareToIgnoreCase("blog") == 0)
      {
        ArrayCaps cap = info.caps;
        for (int i=0; i<cap.Size(); i++)
        {
          sb.append("          <li class=\"w3-padding-16 w3-hover-black\">\n");
          sb.append("            <span class=\"w3-large\">" + base.RenderCap(ext.pathProjecy, ext, info, cap.Get(i).cap.toString(lng), lng, i) + "</span><br>\n");
          sb.append("          </li>\n");
        }
      }
    }
    sb.append("        </ul>\n");
    sb.append("      </div>\n");

    return sb.toString();
  }

}
