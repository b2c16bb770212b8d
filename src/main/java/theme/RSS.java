/*
 * Builds an RSS 2.0 feed from one page's captions in a single language and saves it through
 * CommonThemesFunctions.SavePage as page type "rss". The channel carries the site title, URL, a
 * localised description and the ISO code from PageLanguage.
 */
package theme;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.MAC;

import seo.Google;

public class RSS extends Google {

  private final String ClassName = "RSS";
  private final CommonThemesFunctions CTF = new CommonThemesFunctions();

  public InfoRet RenderRSS(MAC mac, PageInfo info, ArrayPage ext, String lng) {
    //collect data from caps

    StringBuilder sb = new StringBuilder();

    sb.append("<rss version=\"2.0\" xmlns:atom=\"http://www.w3.org/2005/Atom\">\n");
    sb.append("<channel>\n");
    sb.append("<title>RSS - ").append(ext.title).append("</title>\n");
    sb.append("<link>").append(ext.url).append("</link>\n");
    sb.append("<description>").append(lng.compareToIgnoreCase("italian") == 0 ? "Aggiornamenti RSS" : "RSS updates").append("</description>\n");
    sb.append("<language>").append(new PageLanguage().getISOCode(lng)).append("</language>\n");
    sb.append("<copyright>Copyright: (C) " + ext.url + "</copyright>\n");
    for (int i = 0; i < info.caps.Size(); i++) {

      // Entries that fail isCap are skipped. The caption is split on newlines; the first line
      // becomes the title and the rest, joined with spaces, the description.
      if (info.caps.Get(i).isCap()) {
        ArrayString cap = new ArrayString(info.caps.Get(i).cap.Get(lng), "\n");
        // A one-line caption becomes the description and its blog time becomes the title: "Hello"
        // turns into [time, "Hello"].
        if (cap.Size() == 1) {
          cap.Add(cap.Get(0));
          cap.Set(0, info.caps.Get(i).GetTimeRenderBlog());
        }
        sb.append("<item>\n");
        sb.append("<title><![CDATA[")
                .append(cap.Get(0))
                .append("]]></title>\n");
        cap.Kill(0);
        sb.append("<description><![CDATA[")
                .append(cap.toString(" "))
                .append("]]></description><link>")
                .append(ext.url).append("</link><pubDate>")
                .append(info.caps.Get(i).GetTimeRss())
                .append("</pubDate>\n");
        // The guid combines the site URL with the caption's mills value, so each caption keeps the
        // same id across regenerations.
        sb.append("<guid>")
                .append(ext.url).append("#").append(info.caps.Get(i).mills)
                .append("</guid>\n");
        sb.append("</item>\n");
      }

    }
    sb.append("</channel>\n");
    sb.append("</rss>\n");

    // Passes two empty ArrayString values to SavePage; only a fault from it is reported, wrapped
    // with "Render".
    InfoRet job = CTF.SavePage(mac, sb, info, ext, new ArrayString(), new ArrayString(), "rss", lng);
    if (job.noFault()) {
      return new InfoRet();
    }
    return new InfoRet(ClassName, "Render", job);
  }

}
