/*
 * Renders every page type of the Nimbus multi-page theme as W3.CSS-styled HTML. Each Render*
 * method turns the page's caps, read for the language lng, into a body fragment, and the shared
 * W3Common helper formats each cap. The fragment then goes to Render, which wraps it in the common
 * head, navigation menu, footer and scripts. Render also collects the generated stylesheets as
 * name and content pairs, compresses the page and saves it through CommonThemesFunctions.SavePage.
 * MaxWidth supplies the pixel width that most sections use. The helper objects held in fields are
 * created once per instance and reused by all render calls.
 */
package theme.themes.nimbus;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.MAC;

import graphic2d.QRCode;

import seo.CompressorPage;
import seo.Google;
import seo.Schema;

import servicepackages.PackageRepoNewInfo;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;
import theme.RSS;
import theme.RemoteController;
import theme.ThemeFolder;
import theme.ThemeMultiplex;
import theme.ThemeSingleplex;
import theme.common.AMP;
import theme.common.BannerGdpr;
import theme.common.BasicTranslation;
import theme.common.ElementGallery;
import theme.common.ElementImgCompare;
import theme.common.ElementInterface;
import theme.common.ElementSocial;
import theme.common.Gallery;
import theme.common.InternalCommand;
import theme.common.TinyMCE;
import theme.common.htmlFont;

/**
 * Implements the multi-page theme contract only: GetMultiPages returns this instance and
 * GetSinglePage returns null, so it offers no single-page rendering.
 */
public class W3 extends RSS implements ThemeMultiplex, ThemeFolder, ElementInterface
{
  /**
   * Class name reported in the error InfoRet that Render returns when saving the page fails.
   */
  public final String ClassName = "W3";

  /**
   * Constant switch; while true, Render adds the slideshow script to pages with photos and
   * RenderGallery adds a gallery script after each photo.
   */
  private final boolean useGalleryJS = true;

  /**
   * Shared cap formatter used by every body builder below, through RenderCap and RenderText.
   */
  private final W3Common CT = new W3Common();
  private final Google google = new Google();
  private final CommonThemesFunctions CTF = new CommonThemesFunctions();
  private final BasicTranslation local = new BasicTranslation();
  private final BannerGdpr bannerGDPR = new BannerGdpr();
  private final TinyMCE tinymce = new TinyMCE();
  private final htmlFont fonts = new htmlFont();
  private final W3Slideshow slide = new W3Slideshow();
  private final Schema schema = new Schema();
  private final ElementSocial social = new ElementSocial();
  private final AMP amp = new AMP();

  /**
   * Returns ext.pageMaxWidth, where -1 means unset. When unset the default is 850px, narrowed to
   * 800px only when info is non-null, info asks for horizontal caps and ext also reports
   * horizontal caps. For example, pageMaxWidth -1 with both flags true gives 800; the same with
   * info null gives 850; pageMaxWidth 1000 gives 1000 whatever the flags.
   */
  @Override
  public int MaxWidth(ArrayPage ext, PageInfo info)
  {
    if (ext.pageMaxWidth == -1)
    {
      if ((info != null) && (info.useHorizontalCaps))
      {
        if (ext.isHorizontalCap())
        {
          return 800;
        }
      }
      return 850;
    }
    else
    {
      return ext.pageMaxWidth;
    }
  }

  /**
   * Width for cap columns: capThirdMaxWidth when it is set (not -1), otherwise the page width
   * computed by MaxWidth.
   */
  public int MaxWidthCap(ArrayPage ext, PageInfo info)
  {
    if (ext.capThirdMaxWidth != -1)
    {
      return ext.capThirdMaxWidth;
    }
    return MaxWidth(ext, info);
  }

  /**
   * Maps ext.textAlign to a W3.CSS alignment class, ignoring case and surrounding spaces. Any
   * value other than left or right, including an empty one, falls through to centered.
   */
  private String CssTextAlign(ArrayPage ext)
  {
    if (ext.textAlign.trim().compareToIgnoreCase("left") == 0)
    {
      return "w3-left-align";
    }
    if (ext.textAlign.trim().compareToIgnoreCase("right") == 0)
    {
      return "w3-right-align";
    }
    return "w3-center";
  }

  /**
   * Home page: the slideshow first, then the first cap as the page description, then any further
   * caps as a team block.
   */
  @Override
  public InfoRet RenderMain(MAC mac, PageInfo info, ArrayPage ext, String lng)
  {
    StringBuilder sb = new StringBuilder();
    sb.append(slide.Slideshow(mac, ext));
    sb.append("<!-- Page Description -->\n");
    // Without caps the body holds only the slideshow and the description comment.
    if (info.caps.Size() > 0)
    {
      sb.append("<section class=\"w3-container w3-center w3-content\" style=\"max-width:").append(MaxWidth(ext, info)).append("px\">\n");
      // Splits the first cap's text for lng at newlines, and RenderCap processes the lines before
      // the layout below picks heading and paragraph.
      ArrayString parts = new ArrayString(info.caps.Get(0).cap.Get(lng), "\n");
      parts = CT.RenderCap(ext.pathProjecy, ext, info, parts, lng);
      // With two or more lines the first becomes the heading. For example, lines Welcome and We
      // build sites give an h2 Welcome and a paragraph holding the rest joined with br. A single
      // line becomes only a paragraph.
      if (parts.Size() > 1)
      {
        sb.append("  <h2 class=\"w3-wide\">").append(parts.Get(0)).append("</h2>\n");
        // Removes the heading line so it is not repeated inside the paragraph.
        parts.Kill(0);
        sb.append("  <p class=\"w3-justify\">").append(parts.toString("<br>")).append("</p>\n");
      }
      else
      {
        sb.append("  <p class=\"w3-justify\">").append(parts.toString("<br>")).append("</p>\n");
      }

      // The slogan is shown trimmed and in italics under the description, and only when it is not
      // blank.
      if (!ext.slogan.trim().isEmpty())
      {
        sb.append("  <p class=\"w3-opacity\"><i>").append(ext.slogan.trim()).append("</i></p>\n");
      }

      sb.append("</section>\n");
      if (info.caps.Size() > 1)
      {
        sb.append("<!-- Team Members -->\n");
        // Horizontal caps share one light-grey row of thirds. Otherwise each extra cap gets its
        // own centered section of page width. Either way, the cap index i goes to RenderCap along
        // with the text.
        if (info.useHorizontalCaps)
        {
          sb.append("<section class=\"w3-row-padding ").append(CssTextAlign(ext)).append(" w3-light-grey\">\n");
          for (int i = 1; i < info.caps.Size(); i++)
          {
            sb.append("  <article class=\"w3-third\">\n");
            sb.append("    <p>").append(CT.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i)).append("</p>\n");
            sb.append("  </article>\n");
          }
          sb.append("</section>\n");
        }
        else
        {
          for (int i = 1; i < info.caps.Size(); i++)
          {
            sb.append("<section class=\"w3-container w3-center w3-content\" style=\"max-width:").append(MaxWidth(ext, info)).append("px\">\n");
            sb.append("    <p>").append(CT.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i)).append("</p>\n");
            sb.append("</section>\n");
          }
        }
      }
    }
    // The home page passes no extra head, end-of-body or after-document markup.
    return Render(mac, info, ext, sb.toString(), lng, "", "", "", false);
  }

  @Override
  public InfoRet RenderPage(MAC mac, PageInfo info, ArrayPage ext, String lng)
  {
    return RenderPage(mac, info, ext, lng, false);
  }

  /**
   * Renders all caps for lng. firstCapCentrated centers the paragraph text of the sections built
   * by the outer loop instead of justifying it. With horizontal caps, the caps after a full-width
   * cap are grouped into a row of thirds until a cap that starts a new title, and that cap again
   * gets a full-width section. For example, caps A, B, C, D (new title), E give A full, B and C in
   * a row, D full, then E in a row.
   */
  public InfoRet RenderPage(MAC mac, PageInfo info, ArrayPage ext, String lng, boolean firstCapCentrated)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<!-- Page ").append(info.name).append(" -->\n");
    for (int i = 0; i < info.caps.Size(); i++)
    {
      if (firstCapCentrated)
      {
        sb.append("<section class=\"w3-container w3-center w3-content\" style=\"max-width:").append(MaxWidth(ext, info)).append("px\">\n");
        sb.append("    <p class=\"w3-center\">").append(CT.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i)).append("</p>\n");
        sb.append("</section>\n");
      }
      else
      {
        sb.append("<section class=\"w3-container w3-center w3-content\" style=\"max-width:").append(MaxWidth(ext, info)).append("px\">\n");
        sb.append("    <p class=\"w3-justify\">").append(CT.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i)).append("</p>\n");
        sb.append("</section>\n");
      }

      // Checked on every outer pass, so a page with a single cap gets only the full-width section
      // above.
      if (info.caps.Size() > 1)
      {
        // .SRUTTURA W3 A COLONNE 3 cDIV x riga
        if (info.useHorizontalCaps || ext.isHorizontalCap())
        {
          String GrigiEAlternati = "";
          // capStriped gives the row of thirds a light-grey background; otherwise the class slot
          // is left empty.
          if (ext.capStriped)
          {
            GrigiEAlternati = "w3-light-grey";
          }
          // C A P S en formato W3 da 3 CAPs X linea !!!
          InternalCommand Util = new InternalCommand();
          sb.append("<section class=\"w3-row-padding " + CssTextAlign(ext) + " " + GrigiEAlternati + "\">\n");
          // Steps past the cap just rendered full width, so the row starts with the next cap.
          i++;
          // stops at the next cap that starts a new title
          for (; i < info.caps.Size() && !Util.IsNewTitle(info.caps.Get(i).cap.Get(lng)); i++)
          {
            sb.append("  <article class=\"w3-third\">\n");
            // When capThirdMaxWidth is set, each column's content is wrapped in a centered box of
            // that width, and the box is closed after the cap.
            if (ext.capThirdMaxWidth != -1)
            {
              sb.append("<div style=\"max-width:" + ext.capThirdMaxWidth + "px;margin: auto;display: block;\">");
            }
            sb.append("    <p>").append(CT.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i)).append("</p>\n");
            if (ext.capThirdMaxWidth != -1)
            {
              sb.append("</div>");
            }
            sb.append("  </article>\n");
          }
          // the outer loop's i++ comes back to the cap that starts the new title
          i--;
          sb.append("</section>\n");
        }
        else
        {
          // Without horizontal caps, caps 1 onward each get a section aligned by CssTextAlign.
          // This loop reuses i, so it ends with i at the cap count and the outer loop stops after
          // this pass.
          for (i = 1; i < info.caps.Size(); i++)
          {
            sb.append("<section class=\"w3-container ").append(CssTextAlign(ext)).append(" w3-content\" style=\"max-width:").append(MaxWidth(ext, info)).append("px\">\n");
            sb.append("    <p class=\"w3-justify\">").append(CT.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i)).append("</p>\n");
            sb.append("</section>\n");
          }
        }
      }
    }
    return Render(mac, info, ext, sb.toString(), lng, "", "", "", false);
  }

  /**
   * Builds the full HTML document around additional, the body fragment from a Render* method. head
   * goes first inside the head element, endBody after the footer scripts, and endHtml after the
   * closing html tag. Each stylesheet link written here for dark.css, blog.css, gallery.css or
   * viewimg.css gets a matching entry at the same position in cssName and cssValue. SavePage
   * therefore receives each file name together with its generated content.
   */
  public InfoRet Render(MAC mac, PageInfo info, ArrayPage ext, String additional, String lng, String head, String endBody, String endHtml, boolean showQR)
  {
    ArrayString cssName = new ArrayString();
    ArrayString cssValue = new ArrayString();
    // Image sets looked up by key: the icon set supplies the favicon and the logo set is handed to
    // the menu.
    ArrayPhotos tmpicon = ext.logos.Get("icon");
    ArrayPhotos tmplogo = ext.logos.Get("logo");

    StringBuilder sb = new StringBuilder();
    // When enabled, the remote controller PHP output goes before the doctype.
    if (ext.useRemoteControllerPhp)
    {
      sb.append(new RemoteController().RemoteControlerPhp());
    }

    sb.append("<!DOCTYPE html>\n");
    sb.append("<html>\n");
    sb.append("<head>\n");
    if (!head.isEmpty())
    {
      sb.append(head).append("\n");
    }
    // Analytics code goes into the head and again right after body opens, and only when
    // ext.googleAnalytics is not empty.
    if (!ext.googleAnalytics.isEmpty())
    {
      sb.append(GoogleAnalyticsHead(ext, ext.googleAnalytics));
    }
    sb.append("<title>").append(ext.title).append("</title>\n");
    sb.append("<meta charset=\"UTF-8\">\n");
    if (!tmpicon.IsEmpty())
    {
      // The last entry of the icon set becomes the shortcut icon.
      sb.append("<link rel=\"shortcut icon\" href=\"./").append(tmpicon.Get(tmpicon.Size() - 1).GetFileName()).append("\"/>\n");
    }
    sb.append(new Google().GoogleSerpDescription(ext.serpDescription));
    sb.append(amp.HtmlTag(ext));
    sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n");
    sb.append("<meta name=\"theme-color\" content=\"").append(ext.specialPageBackground).append("\"/>\n");
    // ImgCompare
    if (info.caps.isInCap("shock{"))
    {
      // The image-comparison script loads only when the caps contain shock{.
      sb.append(new ElementImgCompare().JavaScript());
    }
    // W3.CSS
    sb.append("<link rel=\"stylesheet\" href=\"./dark.css\">\n");
    // dark.css always holds the main W3 stylesheet. The blog and gallery themes, matched
    // case-insensitively, each add one more generated file.
    cssName.Add("dark.css");
    cssValue.Add(new W3css().CssMain(ext));
    if (info.theme.compareToIgnoreCase("blog") == 0)
    {
      cssName.Add("blog.css");
      cssValue.Add(new W3css().CssBlog(ext));
      sb.append("<link rel=\"stylesheet\" href=\"./blog.css\">\n");
    }
    else if (info.theme.compareToIgnoreCase("gallery") == 0)
    {
      cssName.Add("gallery.css");
      cssValue.Add(new ElementGallery().CSS(ext));
      sb.append("<link rel=\"stylesheet\" href=\"./gallery.css\">\n");
      // viewimg.css is generated from the photo count and linked only when the page has photos.
      if (info.photos.Size() != 0)
      {
        sb.append("<link rel=\"stylesheet\" href=\"./viewimg.css\">\n");
        cssName.Add("viewimg.css");
        cssValue.Add(new Gallery().GetCss(info.photos.Size()));
      }
    }
    sb.append(fonts.htmlHead(ext));
    sb.append(social.GetHead(ext));
    if (ext.ExistBlog())
    {
      // Multi-language sites link a feed for each language, e.g. blog_en.rss for lng en; other
      // sites link blog.rss.
      sb.append("<link rel=\"alternate\" type=\"application/rss+xml\" title=\"RSS Feed\" href=\"./blog"+(ext.isMultiLanguage()?"_"+lng:"")+".rss\"/>");
    }
    if (ext.useRemoteControllerJS)
    {
      sb.append(new RemoteController().RemoteControlerJS());
    }
    sb.append(bannerGDPR.RenderHead(ext));
    // Inline helper class that keeps text on one line and cuts overflow with an ellipsis.
    sb.append("<style>\n.nobreak {\n  overflow: hidden;\n  text-overflow: ellipsis;\n  white-space: nowrap;\n}\n</style>\n");
    sb.append("</head>\n");
    sb.append("<body>\n");
    sb.append(bannerGDPR.RenderHTML(ext, lng));
    if (!ext.googleAnalytics.isEmpty())
    {
      sb.append(GoogleAnalyticsBody(ext.googleAnalytics));
    }
    // Navigation
    sb.append("<!-- Navigation -->\n");
    // One menu instance supplies the top menu, the markup after it, the end of the main page after
    // the body fragment and the menu script near the end of body.
    W3Menu MnuTop = new W3Menu();
    sb.append(MnuTop.GetMenu(ext, lng, tmplogo));
    sb.append(MnuTop.AfterMenu(ext));
    // CUSTOM HTML
    sb.append(additional);
    // END Navigation
    sb.append(MnuTop.EndMainPage());
    // Footer
    sb.append("<!-- Footer -->\n");
    // The footer carries the Organization schema attributes.
    sb.append("<footer class=\"w3-container w3-padding-footer w3-footercenter w3-black w3-xlarge\" ").append(schema.GetSchemaDiv("Organization")).append(">\n");
    // The QR image appears only when the QR tool is installed. Its file name follows the page name
    // and, on multi-language sites, the language, e.g. qr_index_en.png for page index and lng en.
    if (new QRCode().IsInstalled())
    {
      if (ext.isMultiLanguage())
      {
        sb.append("<img alt=\"QR code\" src=\"qr_").append(info.name).append("_").append(lng).append(".png\"><br><br>\n");
      }
      else
      {
        sb.append("<img alt=\"QR code\" src=\"qr_").append(info.name).append(".png\"><br><br>\n");
      }
    }
    sb.append(social.GetFooter(ext));
    sb.append("  <p class=\"w3-medium\">\n");
    // The legal note appears only with bannerDIP. The cookie-free note appears only when the
    // cookie banner is off, so the two can show together.
    if (ext.bannerDIP)
    {
      sb.append("  ").append(local.Loc("legalnote", lng)).append("<br>\n");
    }
    // if Cookie banner is disabled ( bannerGDPR false ) show this message
    if (!ext.bannerGDPR)
    {
      sb.append("  ").append(local.Loc("cookiesfreezone", lng)).append("<br>\n");
    }
    // ext.piva is printed as given, and only when it is not empty.
    if (!ext.piva.isEmpty())
    {
      sb.append("  <br> ").append(ext.piva).append("<br>\n");
    }
    if (!ext.producer.isEmpty())
    {
      // The localized text carries YYY and XXX as placeholders; the producer goes in as written.
      sb.append(" ").append(local.Loc("supportedby", lng).replaceAll("YYY", "<a href=\"https://www.pagecraft.example\" target=\"_blank\">PageCraft</a>").replace("XXX", ext.producer)).append("\n");
    }
    sb.append("  </p>\n");
    sb.append("</footer>\n");

    // The slideshow script goes in only for pages with photos. It cycles through the elements of
    // class mySlides, showing one at a time and wrapping from the last back to the first, and it
    // stops at once when there are none.
    if  (info.photos.Size() != 0)
    if (useGalleryJS)
    {
      sb.append("<script>\n");
      sb.append("// Automatic Slideshow - change image every 6 seconds\n");
      sb.append("var myIndex = 0;\n");
      sb.append("carousel();\n");
      sb.append("function carousel() {\n");
      sb.append("    var i;\n");
      sb.append("    var x = document.getElementsByClassName(\"mySlides\");\n");
      sb.append("    if (x.length == 0) return;\n");
      sb.append("    for (i = 0; i < x.length; i++) {\n");
      sb.append("       x[i].style.display = \"none\";\n");
      sb.append("    }\n");
      sb.append("    myIndex++;\n");
      sb.append("    if (myIndex > x.length) {myIndex = 1}\n");
      sb.append("    x[myIndex-1].style.display = \"block\";\n");
      sb.append("    setTimeout(carousel, 4600);\n");
      sb.append("}\n");
      sb.append("</script>\n");
    }
    // custom JS
    sb.append(endBody);
    // The menu script follows the caller's end-of-body markup, just before body closes.
    sb.append(MnuTop.GetMenuScript());
    sb.append("</body>\n");
    sb.append("</html>\n");
    sb.append(endHtml);
    // The assembled page is optimized with the site settings before it is saved together with the
    // stylesheet pairs.
    CompressorPage html = new CompressorPage(sb.toString());
    InfoRet job = CTF.SavePage(mac, html.Optimize(ext).toStringBuilder(), info, ext, cssName, cssValue, lng);
    // On success a fresh empty InfoRet is returned; a failure is wrapped with this class name and
    // the method name.
    if (job.noFault())
    {
      return new InfoRet();
    }
    return new InfoRet(ClassName, "Render", job);
  }
  /**
   * Blog timeline: caps are written from last to first, alternating left and right containers and
   * starting with left. For example, three caps give cap 2 left, cap 1 right, cap 0 left. Each
   * entry's heading is the cap's blog time. With no caps only an empty section remains.
   */
  @Override
  public InfoRet RenderBlog(MAC mac, PageInfo info, ArrayPage ext, String lng)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<section class=\"w3-container w3-center w3-content\">\n");
    if (info.caps.Size() > 0)
    {
      sb.append(" <div class=\"timeline\">\n");
      boolean left = true;
      for (int i = info.caps.Size() - 1; i >= 0; i--)
      {
        if (left)
        {
          sb.append("  <div class=\"container left\">\n");
        }
        else
        {
          sb.append("  <div class=\"container right\">\n");
        }
        sb.append("    <div class=\"content\">\n");
        sb.append("      <h2>").append(info.caps.Get(i).GetTimeRenderBlog()).append("</h2>\n");
        sb.append("      <p>").append(CT.RenderCap(ext.pathProjecy, ext,info, info.caps.Get(i).cap.Get(lng), lng, i)).append("</p>\n");
        sb.append("    </div>\n");
        sb.append("  </div>\n");
        left = !left;
      }
      sb.append("</div>\n");
    }
    sb.append("</section>\n");
    return Render(mac, info, ext, sb.toString(), lng, "", "", "", false);
  }

  /**
   * Photo gallery page. With galleryComplex, ElementGallery supplies the whole body and its boot
   * script, which is passed as endHtml. Otherwise photos are grouped by category under a heading
   * and laid out in rows of four columns.
   */
  @Override
  public InfoRet RenderGallery(MAC mac, PageInfo info, ArrayPage ext, String lng)
  {
    StringBuilder sb = new StringBuilder();

    if (ext.galleryComplex)
    {
      ElementGallery gallery = new ElementGallery();
      return Render(mac, info, ext, gallery.HTML(info, ext, lng), lng, "", "", gallery.JavaScriptBoot(info), false);
    }

    // File names and display sizes are set on the photos before any path or image tag is built
    // from them.
    info.photos.SetPhotosFileName();
    info.photos.SetPhotosSize(ext.sizeImgGalleryW, ext.sizeImgGalleryH);
    ArrayString cats = info.photos.CategoryGetArray();
    // PHOTO GALLERY
    sb.append("  <div ").append(schema.GetSchemaDiv("ImageGallery")).append(">\n");

    // <!-- Each row can contain up to 4 instances with width 3 of class="w3-col l3 s6" :-->
    int colForLine = 4;
    for (int c = 0; c < cats.Size(); c++)
    {
      ArrayPhotos tmp = info.photos.Get(cats.Get(c));
      sb.append("  <div class=\"w3-row-padding\" style=\"text-align:center\">\n");
      sb.append("  <h3>").append(cats.Get(c)).append("</h3>\n");
      sb.append("  </div>\n");
      // Rows run from 0 to size/4, and the index check skips empty slots. For example, 6 photos
      // give one row with indices 0 to 3 and one with 4 and 5.
      for (int i = 0; i <= tmp.Size() / colForLine; i++)
      {
        sb.append("  <div class=\"w3-row-padding\">\n");
        for (int j = 0; j < colForLine; j++)
        {
          int index = colForLine * i + j;
          if (index < tmp.Size())
          {
            sb.append("    <div class=\"w3-col l3 m6 w3-margin-bottom\">\n");
            sb.append("      <div class=\"w3-display-container\">\n");
            // The description is the cap added with the photo: same index in the whole list.
            String descrip = info.caps.Get(tmp.Get(index).oldIndex).cap.Get(lng);
            if (!descrip.isEmpty())
            {
              sb.append("        <div class=\"w3-display-topleft w3-black w3-padding\">").append(descrip).append("</div>\n");
            }

            // The image file is named from the page name and the photo's oldIndex, with the
            // extension taken from its source path. For example, page gallery, index 3 and
            // extension jpg give ./gallery3.jpg.
            String img = "<img src=\"./" + info.name + tmp.Get(index).oldIndex + "." + CTF.GetFileExtension(ext, tmp.Get(index).GetPath(ext.pathProjecy)) + "\" alt=\"\" style=\"width:100%\">\n";
            Gallery gallery = new Gallery();
            // Gallery decorates the tag for photo oldIndex, the same index the per-photo script
            // below receives.
            img = gallery.AddToAnImgTag(img, tmp.Get(index).oldIndex);

            sb.append("        ").append(img).append("\n");

            if (useGalleryJS)
            {
              Gallery gallery2 = new Gallery();
              sb.append("  <script>\n");
              sb.append(gallery2.JavaScriptToAdd(tmp.Get(index).oldIndex));
              sb.append("  </script>\n");
            }

            sb.append("      </div>\n");
            sb.append("    </div>\n");
          }
        }
        sb.append("  </div>\n");
      }
    }
    sb.append("  </div>");
    return Render(mac, info, ext, sb.toString(), lng, "", "", "", false);
  }

  /**
   * Contact page. Caps that start with skype:, mailto:, tel: or address: become contact lines. The
   * value shown is the language text after its first colon, and a line is skipped when that value
   * is empty. A contact form is added only for PHP or ASP sites.
   */
  @Override
  public InfoRet RenderContact(MAC mac, PageInfo info, ArrayPage ext, String lng)
  {
    StringBuilder sb = new StringBuilder();
    String map = "";
    sb.append("<section class=\"w3-container w3-content w3-padding-64\" style=\"max-width:1100px\" id=\"contact\">\n");
    sb.append("<p class=\"w3-opacity w3-center\"><i>").append(local.Loc("contact-invite", lng));
    sb.append("<br><a href=\"emaillegalterms").append(ext.GetPageExtension()).append("\">").append(local.Loc("contact-gdpr", lng)).append("</a>\n");
    sb.append("</i></p>");
    sb.append("<div class=\"w3-row w3-padding-32\">\n");
    sb.append("<div class=\"w3-col m6 w3-large w3-margin-bottom\" ").append(schema.GetSchemaDiv("ContactPoint")).append(">\n");
    for (int i = 0; i < info.caps.Size(); i++)
    {
      if (info.caps.Get(i).cap.startsWith("skype:"))
      {
        String val = info.caps.Get(i).cap.Get(lng).substring(info.caps.Get(i).cap.Get(lng).indexOf(":") + 1);
        if (!val.isEmpty())
        {
          sb.append("<i class=\"fa fa-phone\" style=\"width:30px\"></i> ").append(local.Loc("skype", lng)).append(" <a href=\"skype:").append(val).append("\">").append(val).append("</a><br>\n");
        }
      }
      else if (info.caps.Get(i).cap.startsWith("mailto:"))
      {
        String val = info.caps.Get(i).cap.Get(lng).substring(info.caps.Get(i).cap.Get(lng).indexOf(":") + 1);
        if (!val.isEmpty())
        {
          sb.append("<i class=\"fa fa-envelope\" style=\"width:30px\"> </i> ").append(local.Loc("mail", lng)).append(" <a href=\"mailto:").append(val).append("?subject=dalla%20web%20site\">").append(val).append("</a><br>\n");
        }
      }
      else if (info.caps.Get(i).cap.startsWith("tel:"))
      {
        String val = info.caps.Get(i).cap.Get(lng).substring(info.caps.Get(i).cap.Get(lng).indexOf(":") + 1);
        if (!val.isEmpty())
        {
          // A phone value must be longer than one character to be shown.
          if (val.length() > 1)
          {
            sb.append("<i class=\"fa fa-phone\" style=\"width:30px\"></i> ").append(local.Loc("phone", lng)).append(" <a href=\"tel:").append(val).append("?\">").append(val).append("</a><br>\n");
          }
        }
      }
      else if (info.caps.Get(i).cap.startsWith("address:"))
      {
        String val = info.caps.Get(i).cap.Get(lng).substring(info.caps.Get(i).cap.Get(lng).indexOf(":") + 1);
        if (!val.isEmpty())
        {
          // The address text links to ext's latitude and longitude through a geo URI. selectorMap,
          // compared case-insensitively, picks the Google or OpenStreetMap markup; any other value
          // leaves no map. Only address caps set map, and with several of them the last one wins.
          sb.append("<i class=\"fa fa-map-marker\" style=\"width:30px\"></i> ").append(local.Loc("address", lng)).append(" ").append("<a href=\"geo:").append(ext.latitudine).append(",").append(ext.longitudine).append(";u=35").append("\">" + val + "</a>").append("<br>\n");
          // mappe
          if (ext.selectorMap.compareToIgnoreCase("google") == 0)
          {
            map = google.GoogleMapsDiv();
          }
          else if (ext.selectorMap.compareToIgnoreCase("openstreetmap") == 0)
          {
            map = "<fieldset>\n    <legend>Mappa</legend>\n    " + ext.openstreetmap + "\n</fieldset>\n";
          }
        }
      }
    }
    sb.append("</div>\n");

    // ASP wins when both flags are set. Multi-language sites post to a handler for each language,
    // e.g. /action_page_en.php for lng en with PHP.
    if ((ext.dynamicPHP) || (ext.dynamicASP))
    {
      String dynamicFormat = ".php";
      if (ext.dynamicASP)
      {
        dynamicFormat = ".asp";
      }
      sb.append("<div class=\"w3-col m6\">\n");
      if (ext.isMultiLanguage())
      {
        sb.append("<form action=\"/action_page_").append(lng).append(dynamicFormat).append("\" target=\"_blank\" method=\"post\">\n");
      }
      else
      {
        sb.append("<form action=\"/action_page").append(dynamicFormat).append("\" target=\"_blank\" method=\"post\">\n");
      }
      sb.append("          <div class=\"w3-row-padding\" style=\"margin:0 0px 8px 0px;padding: 0px;\">\n");
      sb.append("            <div class=\"w3-half\" style=\"padding: 0px\">\n");
      sb.append("              <input class=\"w3-input w3-border\" type=\"text\" placeholder=\"").append(local.Loc("contact-namesurname", lng)).append("\" required name=\"name\">\n");
      sb.append("            </div>\n");
      sb.append("            <div class=\"w3-half\" style=\"padding: 0px\">\n");
      sb.append("              <input class=\"w3-input w3-border\" type=\"text\" placeholder=\"").append(local.Loc("contact-mailorphone", lng)).append("\" required name=\"email\">\n");
      sb.append("            </div>\n");
      sb.append("          </div>\n");
      sb.append("          <textarea class=\"w3-input w3-border\" type=\"text\" placeholder=\"").append(local.Loc("contact-message", lng)).append("\" required name=\"comment\"></textarea>\n");
      sb.append("          <button class=\"w3-button w3-black w3-section w3-right\" type=\"submit\">").append(local.Loc("contact-send", lng).toUpperCase()).append("</button>\n");
      sb.append("        </form>");
      sb.append("</div>\n");
    }

    sb.append("</div>\n");
    sb.append("</section>\n");
    // The map markup goes after the contact section. The TinyMCE head code goes into the head and
    // the Maps body code at the end of body.
    sb.append(map);
    return Render(mac, info, ext, sb.toString(), lng, tinymce.Head(ext), google.GoogleMapsBody(ext), "", false);
  }

  @Override
  public String ModuleName()
  {
    return "Nimbus";
  }

  @Override
  public boolean IsFree()
  {
    return true;
  }

  @Override
  public ThemeMultiplex GetMultiPages()
  {
    return this;
  }

  /**
   * No single-page variant: this always returns null.
   */
  @Override
  public ThemeSingleplex GetSinglePage()
  {
    return null;
  }

  /**
   * Team pages reuse RenderPage with centered paragraph text.
   */
  @Override
  public InfoRet RenderTeam(MAC mac, PageInfo info, ArrayPage ext, String lng)
  {
    return RenderPage(mac, info, ext, lng, true);
  }

  /**
   * Repository page: each cap becomes a paragraph. Then, for each file category, a key import
   * command and a deb source line are written. PackageRepoNewInfo reads the category name to give
   * Codename and Components, e.g. xenial and main give deb, the site url with /repo/, then xenial
   * main. The deb line goes through RenderCap with the category position as its index.
   */
  @Override
  public InfoRet RenderRepository(MAC mac, PageInfo info, ArrayPage ext, String lng)
  {
    StringBuilder sb = new StringBuilder();
    // Eventuali CAPS
    for (int i = 0; i < info.caps.Size(); i++)
    {
      sb.append("<p>");
      sb.append(CT.RenderCap(ext.pathProjecy, ext,info, info.caps.Get(i).cap.Get(lng), lng, i));
      sb.append("</p>\n");
    }
    // each categories is : <Codename> like debian xenial etc...
    sb.append("<p><b>Debian/Ubuntu</b></p>");
    ArrayString repos = info.files.CategoryList();
    for (int i = 0; i < repos.Size(); i++)
    {
      sb.append("<p>");
      PackageRepoNewInfo data = new PackageRepoNewInfo(repos.Get(i));
      sb.append("$ wget -O - ").append(ext.url).append("/repo/conf/key.gpg.key | apt-key add -<br>\n");
      sb.append(CT.RenderCap(ext.pathProjecy, ext,info, "deb " + ext.url + "/repo/ " + data.Codename + " " + data.Components, lng, i));
      sb.append("</p>\n");
    }
    return Render(mac, info, ext, sb.toString(), lng, "", "", "", false);
  }
  
  @Override
  public InfoRet RenderProducts(MAC mac, PageInfo info, ArrayPage ext, String lng)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<!-- Products Description -->\n");
    if (info.caps.Size() > 0)
    {
      boolean oldfullsize = true;
      for (int i = 0; i < info.caps.Size(); i++)
      {
        String caller = info.caps.Get(i).cap.Get(lng);
        // A cap counts as full width unless its text for lng starts with object{ or file{, and
        // RenderText is told which case applies.
        boolean fullsize = (!caller.startsWith("object{")) && (!caller.startsWith("file{"));
        // A new section opens at the first cap and again whenever a cap switches between full
        // width and object{/file{ content. Grouped object and file caps share one light-grey row.
        // For example, caps text, object{, file{, text give three sections: full, row, full.
        // The section before it, if any, is closed first.
        if (i == 0 || oldfullsize != fullsize)
        {
          if (i != 0)
          {
            sb.append("</section>\n");
          }
          if (fullsize)
          {
            sb.append("<section class=\"w3-container w3-center w3-content\" style=\"max-width:").append(MaxWidth(ext, info)).append("px\">\n");
          }
          else
          {
            sb.append("<section class=\"w3-row-padding w3-center w3-light-grey\">\n");
          }
          oldfullsize = fullsize;
        }
        sb.append(CT.RenderText(ext.pathProjecy, ext,info, caller, lng, fullsize, i));
      }
      if (info.caps.Size() != 0)
      {
        // Closes the last section still open after the loop.
        sb.append("</section>\n");
      }
    }
    return Render(mac, info, ext, sb.toString(), lng, "", "", "", true);
  }

  /**
   * Shock pages reuse RenderPage with centered paragraph text, the same as team pages.
   */
  @Override
  public InfoRet RenderShock(MAC mac, PageInfo info, ArrayPage ext, String lng)
  {
    return RenderPage(mac, info, ext, lng, true);
  }

}
