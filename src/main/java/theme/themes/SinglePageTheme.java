package theme.themes;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.MAC;

import seo.CompressorPage;
import seo.Schema;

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
import theme.common.ElementSocial;
import theme.common.Gallery;
import theme.common.htmlFont;
import theme.themes.parallax.Parallax;
import theme.themes.photographer.Photographer;

/**
 * What the single-page themes Archi, Wood and marketing share: the page (head, menu, header, one
 * section per menu entry whose id is the menu name, footer, scripts) and the sections they render
 * alike. Each theme gives its *Common, its menu, header and section frame and its stylesheet
 * rules; the contact section is Parallax's, the gallery Photographer's.
 */
public abstract class SinglePageTheme extends RSS implements ThemeSingleplex, ThemeFolder {

    private final String ClassName = "SinglePageTheme";
    protected final CommonThemesFunctions CTF = new CommonThemesFunctions();
    protected final BasicTranslation local = new BasicTranslation();
    private final Schema schema = new Schema();
    private final ElementSocial social = new ElementSocial();
    private final BannerGdpr bannerGDPR = new BannerGdpr();

    /** The theme's renderer of the caps. */
    protected abstract RenderType Common();

    /** The menu, right after body opens; links are "#menuName". */
    protected abstract String Menu(ArrayPage ext, String lng, ArrayPhotos tmplogo);

    /** What comes between the menu and the first section; id="home" is the top of the page. */
    protected abstract String Hero(MAC mac, ArrayPage ext, String lng);

    /** The heading of a section, in the theme's markup. */
    protected abstract String Heading(PageInfo info, ArrayPage ext, String heading);

    /** One section: a padded block with the anchor id (when not empty), its heading and its content. */
    protected String Section(PageInfo info, ArrayPage ext, String id, String heading, String content) {
        StringBuilder sb = new StringBuilder("<div class=\"w3-container w3-padding-32\"");
        // An empty id writes no id attribute. SubRenderGallery passes "" because Photographer's
        // gallery carries the menu name as its id, and two equal ids would clash.
        if (!id.isEmpty()) {
            sb.append(" id=\"").append(id).append("\"");
        }
        sb.append(">\n");
        if (!heading.isEmpty()) {
            sb.append(Heading(info, ext, heading));
        }
        return sb.append(content).append("</div>\n").toString();
    }

    /** The theme's rules after the shared stylesheet. */
    protected abstract String CssRules(ArrayPage ext);

    /** Closes what Hero opened around the sections; before the footer. */
    protected String EndSections(ArrayPage ext) {
        return "";
    }

    /** Closes what Menu opened and adds the theme's own parts; after the footer. */
    protected String EndPage(ArrayPage ext) {
        return "";
    }

    @Override
    public boolean IsFree() {
        return true;
    }

    /**
     * null because these themes render only as one page, which GetSinglePage gives.
     */
    @Override
    public ThemeMultiplex GetMultiPages() {
        return null;
    }

    @Override
    public ThemeSingleplex GetSinglePage() {
        return this;
    }

    /** The section of the menu entry name, by the kind of page it names. */
    public static String RenderSection(ThemeSingleplex theme, MAC mac, PageInfo act, ArrayPage ext, String name, String show, String lng) {
        // Names are matched in any case. Every other name, the home page included, is rendered as
        // a plain page of caps.
        if (name.compareToIgnoreCase("blog") == 0) {
            return theme.SubRenderBlog(mac, act, ext, name, show, lng);
        } else if (name.compareToIgnoreCase("contact") == 0) {
            return theme.SubRenderContact(mac, act, ext, name, show, lng);
        } else if (name.compareToIgnoreCase("gallery") == 0) {
            return theme.SubRenderGallery(mac, act, ext, name, show, lng);
        } else if (name.compareToIgnoreCase("repository") == 0) {
            return theme.SubRenderRepository(mac, act, ext, name, show, lng);
        } else if (name.compareToIgnoreCase("ballance") == 0) {
            return theme.SubRenderBilancio(mac, act, ext, name, show, lng);
        } else if (name.compareToIgnoreCase("team") == 0) {
            return theme.SubRenderTeam(mac, act, ext, name, show, lng);
        } else if (name.compareToIgnoreCase("products") == 0) {
            return theme.SubRenderObjects(mac, act, ext, name, show, lng);
        }
        return theme.SubRenderPage(mac, act, ext, name, show, lng);
    }

    @Override
    public InfoRet RenderMain(MAC mac, ArrayPage ext, String lng) {
        // the menu and the sections follow this order
        ext.menus.Reorder();
        StringBuilder body = new StringBuilder();
        // The GDPR banner and Tag Manager's noscript frame come right after <body>, before the
        // menu.
        body.append("<body>\n").append(bannerGDPR.RenderHTML(ext, lng));
        // The raw field is tested here. A code of spaces passes this test, but both Google methods
        // trim it and give "".
        if (!ext.googleAnalytics.isEmpty()) {
            body.append(GoogleAnalyticsBody(ext.googleAnalytics));
        }
        body.append(Menu(ext, lng, ext.logos.Get("logo")));
        body.append(Hero(mac, ext, lng));
        for (int i = 0; i < ext.menus.Size(); i++) {
            String name = ext.menus.GetName(i);
            String show = ext.menus.GetShow(i).toString(lng);
            // act is used at once, so every menu entry has to name a page of the project.
            PageInfo act = ext.Get(name);
            // SetPhotosFileName runs before the section is rendered, as SlideFiles also does
            // before it reads the slides.
            act.photos.SetPhotosFileName();
            body.append(RenderSection(this, mac, act, ext, name, show, lng));
        }
        body.append(EndSections(ext));
        body.append(Footer(ext, lng));
        body.append(EndPage(ext));
        // These functions are global because markup calls them by name: onclick="toggleMenu()" in
        // TopBar, and onClick(element) in the photo grids.
        body.append("<script>\n");
        // the photo grids open their picture in the modal01 box (Photographer's gallery, Wood)
        body.append("function onClick(element) {\n  document.getElementById(\"img01\").src = element.src;\n");
        body.append("  document.getElementById(\"modal01\").style.display = \"block\";\n");
        body.append("  document.getElementById(\"caption\").innerHTML = element.alt;\n}\n");
        // the menu of small screens
        body.append("function toggleMenu() {\n  var x = document.getElementById(\"navDemo\");\n");
        body.append("  if (x.className.indexOf(\"w3-show\") == -1) { x.className += \" w3-show\"; } else { x.className = x.className.replace(\" w3-show\", \"\"); }\n}\n");
        body.append("</script>\n");
        // The map script comes after the sections, so the googleMap place of the contact section
        // is already in the page when the script runs.
        body.append(GoogleMapsBody(ext));
        body.append("</body>\n</html>\n");
        boolean gallery = ext.Exist("gallery");
        if (gallery && ext.galleryComplex) {
            body.append(new ElementGallery().JavaScriptBoot(ext.Get("gallery")));
        }

        // the stylesheet is built after the sections: testimonials and cards leave their CSS behind
        ArrayString cssName = new ArrayString();
        ArrayString cssValue = new ArrayString();
        // A ModuleName of "Wood" gives wood.css. cssName and cssValue stay in step: the n-th name
        // goes with the n-th content.
        String css = ModuleName().toLowerCase() + ".css";
        cssName.Add(css);
        cssValue.Add(CssMain(ext));
        StringBuilder sb = new StringBuilder();
        // The remote controller's PHP is the very first thing in the file, before <!DOCTYPE.
        if (ext.useRemoteControllerPhp) {
            sb.append(new RemoteController().RemoteControlerPhp());
        }
        sb.append("<!DOCTYPE html>\n<html>\n<head>\n");
        if (!ext.googleAnalytics.isEmpty()) {
            sb.append(GoogleAnalyticsHead(ext, ext.googleAnalytics));
        }
        sb.append("<title>").append(ext.title).append("</title>\n<meta charset=\"UTF-8\">\n");
        sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n");
        sb.append(GoogleSerpDescription(ext.serpDescription));
        sb.append(new AMP().HtmlTag(ext));
        ArrayPhotos tmpicon = ext.logos.Get("icon");
        if (!tmpicon.IsEmpty()) {
            // The last icon wins when several are set.
            sb.append("<link rel=\"shortcut icon\" href=\"./").append(tmpicon.Get(tmpicon.Size() - 1).GetFileName()).append("\"/>\n");
        }
        // Without a menu background colour the browser bar is white.
        sb.append("<meta name=\"theme-color\" content=\"").append(ext.specialMenuBackground.isEmpty() ? "#FFFFFF" : ext.specialMenuBackground).append("\"/>\n");
        // The compare script is added only when some cap is a shock{ block.
        if (ext.isInCap("shock{")) {
            sb.append(new ElementImgCompare().JavaScript());
        }
        sb.append("<link rel=\"stylesheet\" href=\"./").append(css).append("\">\n");
        if (gallery) {
            cssName.Add("gallery.css");
            cssValue.Add(new ElementGallery().CSS(ext));
            cssName.Add("viewimg.css");
            // viewimg.css is empty when the gallery has no photos, since GetCss gives "" for zero.
            cssValue.Add(new Gallery().GetCss(ext.Get("gallery").photos.Size()));
            sb.append("<link rel=\"stylesheet\" href=\"./gallery.css\">\n<link rel=\"stylesheet\" href=\"./viewimg.css\">\n");
        }
        sb.append(new htmlFont().htmlHead(ext));
        sb.append(social.GetHead(ext));
        sb.append(bannerGDPR.RenderHead(ext));
        // body already closes </html>, so the head goes in front of it here.
        sb.append("</head>\n").append(body);

        // Compression runs on the whole page, keeping its PHP/ASP and <pre> blocks as they are.
        // Nothing changes when the project turned compression off.
        InfoRet job = CTF.SavePage(mac, new CompressorPage(sb.toString()).Optimize(ext).toStringBuilder(), null, ext, cssName, cssValue, lng);
        if (job.noFault()) {
            return new InfoRet();
        }
        return new InfoRet(ClassName, "RenderMain", job);
    }

    /**
     * The stylesheet: the W3.CSS base, the cap blocks and the theme's rules.
     */
    public String CssMain(ArrayPage ext) {
        // -1 means no width is set, and 850 is used then.
        StringBuilder sb = new StringBuilder(new ThemeCss().CssMain(ext, ext.pageMaxWidth == -1 ? 850 : ext.pageMaxWidth));
        // a cap that is not a column starts below the columns before it
        sb.append(".section-cap{clear:both;padding:8px 0}\n");
        sb.append(CssRules(ext));
        return sb.toString();
    }

    /**
     * The footer: social links, legal notes, VAT number and producer.
     */
    protected String Footer(ArrayPage ext, String lng) {
        StringBuilder sb = new StringBuilder();
        // The footer carries the Organization schema attributes.
        sb.append("<footer class=\"w3-center w3-black w3-padding-32\" ").append(schema.GetSchemaDiv("Organization")).append(">\n");
        sb.append("<a href=\"#home\" class=\"w3-button w3-light-grey\">").append(local.Loc("gotop", lng)).append("</a>\n");
        sb.append("<div class=\"w3-xlarge w3-section\">").append(social.GetFooter(ext)).append("</div>\n<p>\n");
        if (ext.bannerDIP) {
            sb.append(local.Loc("legalnote", lng)).append("<br>\n");
        }
        // The cookie-free note shows only when there is no GDPR banner.
        if (!ext.bannerGDPR) {
            sb.append(local.Loc("cookiesfreezone", lng)).append("<br>\n");
        }
        if (!ext.piva.isEmpty()) {
            sb.append(ext.piva).append("<br>\n");
        }
        if (!ext.producer.isEmpty()) {
            // The localized text holds YYY for the builder link and XXX for the producer.
            sb.append(local.Loc("supportedby", lng).replace("YYY", "<a href=\"https://www.webbuilder.example\" target=\"_blank\">Web Builder</a>").replace("XXX", ext.producer));
        }
        sb.append("</p>\n</footer>\n");
        return sb.toString();
    }

    /**
     * The files of the home page's slides, named as SavePage copies them (oldIndex).
     */
    protected ArrayString SlideFiles(ArrayPage ext) {
        ArrayString ret = new ArrayString();
        for (int p = 0; p < ext.Size(); p++) {
            PageInfo info = ext.Get(p);
            if (IsHome(info.name)) {
                info.photos.SetPhotosFileName();
                ArrayPhotos slides = info.photos.Get("slides");
                for (int i = 0; i < slides.Size(); i++) {
                    // These names must match the ones SavePage gives: page name, oldIndex, then
                    // extension. Page "index" with oldIndex 2 and a jpg gives "./index2.jpg".
                    // Every home-named page adds its slides.
                    ret.Add("./" + info.name + slides.Get(i).oldIndex + "." + CTF.GetFileExtension(ext, slides.Get(i).GetPath(ext.pathProjecy)));
                }
            }
        }
        return ret;
    }

    /**
     * A header with the first slide over the page width and the project's headings on it.
     */
    protected String Header(ArrayPage ext, String textPosition) {
        ArrayString slides = SlideFiles(ext);
        StringBuilder sb = new StringBuilder("<header class=\"w3-display-container w3-content w3-wide\" style=\"max-width:1500px\" id=\"home\">\n");
        // Without slides the headings sit centred in a plain block, and textPosition is not used.
        if (!slides.IsEmpty()) {
            sb.append("  <img class=\"w3-image\" src=\"").append(slides.Get(0)).append("\" alt=\"").append(ext.title).append("\" style=\"width:100%\">\n");
            sb.append("  <div class=\"").append(textPosition).append(" w3-padding-large w3-text-white\">\n");
        } else {
            sb.append("  <div class=\"w3-container w3-center w3-padding-64\">\n");
        }
        // The heading falls back to the title when no main heading is set.
        sb.append("    <h1 class=\"w3-xxlarge\">").append(ext.intestationMain.isEmpty() ? ext.title : ext.intestationMain).append("</h1>\n");
        if (!ext.intestationDesc.isEmpty()) {
            sb.append("    <p class=\"w3-large\">").append(ext.intestationDesc).append("</p>\n");
        }
        sb.append("  </div>\n</header>\n");
        return sb.toString();
    }

    /**
     * A fixed top bar: logo (last one) or title, a "#name" link per menu entry, and for small
     * screens a button that opens the same links in a list (navDemo).
     */
    protected String TopBar(ArrayPage ext, String lng, ArrayPhotos tmplogo, String barClass) {
        StringBuilder sb = new StringBuilder("<div class=\"w3-top\">\n<div class=\"w3-bar w3-card special-menu-back ").append(barClass).append("\">\n");
        sb.append("  <a href=\"#home\" class=\"w3-bar-item w3-button\">");
        if (tmplogo.IsEmpty()) {
            sb.append("<b>").append(ext.title).append("</b>");
        } else {
            // The last logo is shown. Its height is 32 unless the project sets one; -1 means
            // unset.
            sb.append("<img src=\"./").append(tmplogo.Get(tmplogo.Size() - 1).GetFileName()).append("\" alt=\"").append(ext.title).append("\" height=\"")
                    .append(ext.specialLogoHeight == -1 ? 32 : ext.specialLogoHeight).append("\">");
        }
        sb.append("</a>\n  <a href=\"javascript:void(0)\" class=\"w3-bar-item w3-button w3-right w3-hide-large w3-hide-medium\" onclick=\"toggleMenu()\">&#9776;</a>\n");
        // The links are built once and used twice, so the wide bar and the navDemo list always
        // match.
        StringBuilder links = new StringBuilder();
        for (int i = 0; i < ext.menus.Size(); i++) {
            links.append("  <a href=\"#").append(ext.menus.GetName(i)).append("\" class=\"w3-bar-item w3-button\">").append(ext.menus.GetShow(i).toString(lng)).append("</a>\n");
        }
        sb.append("  <div class=\"w3-right w3-hide-small\">\n").append(links).append("  </div>\n</div>\n");
        // navDemo is the id toggleMenu looks up. A click on a link in the list also closes it.
        sb.append("<div id=\"navDemo\" class=\"w3-bar-block w3-hide w3-hide-large w3-hide-medium special-menu-back w3-white\" onclick=\"toggleMenu()\">\n").append(links).append("</div>\n</div>\n");
        return sb.toString();
    }

    protected boolean IsHome(String name) {
        return name.compareToIgnoreCase("index") == 0 || name.compareToIgnoreCase("home") == 0 || name.compareToIgnoreCase("main") == 0;
    }

    /**
     * The caps of a page in one row: columns (cards, products) side by side, the rest below them.
     */
    protected String Caps(PageInfo info, ArrayPage ext, String lng) {
        StringBuilder sb = new StringBuilder("<div class=\"w3-row-padding\">\n");
        for (int i = 0; i < info.caps.Size(); i++) {
            String caller = info.caps.Get(i).cap.Get(lng);
            String html = Common().RenderCap(ext.pathProjecy, ext, info, caller, lng, i).trim();
            // A cap that already is a W3 column goes in as it is. An object{ cap gets a quarter
            // column, half on medium screens. Any other cap gets a section-cap block, which clears
            // the columns before it.
            if (html.matches("(?s)<div class=\"w3-(col|half|third|quarter)\\b.*")) {
                sb.append(html).append("\n");
            } else if (caller.trim().startsWith("object{")) {
                sb.append("<div class=\"w3-col l3 m6 w3-margin-bottom\">\n").append(html).append("\n</div>\n");
            } else {
                sb.append("<div class=\"section-cap\">\n").append(html).append("\n</div>\n");
            }
        }
        return sb.append("</div>\n").toString();
    }

    @Override
    public String SubRenderPage(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        // the home page's section goes without a heading: the header above it names the site
        return Section(info, ext, menuName, IsHome(info.name) ? "" : menuShow, Caps(info, ext, lng));
    }

    @Override
    public String SubRenderRepository(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
    }

    @Override
    public String SubRenderTeam(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
    }

    @Override
    public String SubRenderObjects(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
    }

    @Override
    public String SubRenderBilancio(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
    }

    @Override
    public String SubRenderContact(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return Section(info, ext, menuName, menuShow, new Parallax().ContactBody(info, ext, lng));
    }

    /**
     * Photographer's gallery (its own id is the menu name), under the section heading.
     */
    @Override
    public String SubRenderGallery(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return Section(info, ext, "", menuShow, new Photographer().SubRenderGallery(mac, info, ext, menuName, menuShow, lng));
    }

    /**
     * The posts, newest first, each under its date.
     */
    @Override
    public String SubRenderBlog(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        StringBuilder sb = new StringBuilder();
        // The loop counts down so the last cap comes first. RenderCap still gets the cap's own
        // index.
        for (int i = info.caps.Size() - 1; i >= 0; i--) {
            sb.append("<div class=\"section-cap\">\n<p class=\"w3-opacity\">").append(info.caps.Get(i).GetTimeRenderBlog()).append("</p>\n");
            sb.append(Common().RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i)).append("\n</div>\n");
        }
        return Section(info, ext, menuName, menuShow, sb.toString());
    }
}
