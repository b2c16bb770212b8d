/*
 * Writes the AMP version of the site as one static page per language. RenderMain builds the head
 * with the AMP boilerplate and component scripts, the fixed header, the AmparchiMenu sidebar and
 * the slides. It then adds one section per menu entry and a footer, and saves the file through
 * VFS. Sections come back through SinglePageTheme.RenderSection with this object as the theme,
 * reaching the SubRender methods below. Each of those opens its section with Open and closes it
 * itself. RenderMain must run after ext.menus is set, since AmparchiMenu reorders it before the
 * sections are walked.
 */
package theme.themesamp.amparchi;

import gbase.InfoRet;
import gbase.MAC;
import gbase.VFS;

import seo.Google;

import theme.ArrayPage;
import theme.CommonThemesFunctions;
import theme.PageInfo;
import theme.PageLanguage;
import theme.ThemeSingleplex;
import theme.common.BannerGdpr;
import theme.common.BasicTranslation;
import theme.common.htmlFont;
import theme.themes.SinglePageTheme;

/**
 * The AMP page of the site (index.amp, linked by AMP.HtmlTag from every page): one section per
 * menu entry, built on AmparchiCommon, AmparchiMenu and AmparchiSlideshow.
 */
public class Amparchi implements ThemeSingleplex {
    /**
     * Named in the fault that RenderMain returns when the file cannot be written.
     */
    String ClassName = "Amparchi";

    /**
     * Renders each cap for both plain pages and blog posts.
     */
    private final AmparchiCommon CT = new AmparchiCommon();
    private final CommonThemesFunctions CTF = new CommonThemesFunctions();
    private final BannerGdpr bannerGDPR = new BannerGdpr();
    private final BasicTranslation local = new BasicTranslation();

    /**
     * The standard AMP boilerplate: it hides the body until the AMP runtime starts, and the
     * noscript copy shows it at once when scripts are off.
     */
    private static final String BOILERPLATE = "<style amp-boilerplate>body{-webkit-animation:-amp-start 8s steps(1,end) 0s 1 normal both;"
            + "-moz-animation:-amp-start 8s steps(1,end) 0s 1 normal both;-ms-animation:-amp-start 8s steps(1,end) 0s 1 normal both;"
            + "animation:-amp-start 8s steps(1,end) 0s 1 normal both}@-webkit-keyframes -amp-start{from{visibility:hidden}to{visibility:visible}}"
            + "@-moz-keyframes -amp-start{from{visibility:hidden}to{visibility:visible}}@-ms-keyframes -amp-start{from{visibility:hidden}to{visibility:visible}}"
            + "@-o-keyframes -amp-start{from{visibility:hidden}to{visibility:visible}}@keyframes -amp-start{from{visibility:hidden}to{visibility:visible}}</style>"
            + "<noscript><style amp-boilerplate>body{-webkit-animation:none;-moz-animation:none;-ms-animation:none;animation:none}</style></noscript>\n";

    // the AMP Start / Basscss classes the AMP markup uses
    private static final String STYLE = "body{margin:0;padding-top:3.5rem;line-height:1.5}a{color:inherit}\n"
            + ".flex{display:flex}.flex-column{flex-direction:column}.flex-wrap{flex-wrap:wrap}.items-center{align-items:center}.items-start{align-items:flex-start}\n"
            + ".justify-start{justify-content:flex-start}.justify-around{justify-content:space-around}.relative{position:relative}.fixed{position:fixed}\n"
            + ".top-0{top:0}.left-0{left:0}.right-0{right:0}.inline-block{display:inline-block}.list-reset{list-style:none;padding-left:0}\n"
            + ".m0{margin:0}.p0{padding:0}.p1{padding:.5rem}.pl2{padding-left:1rem}.pr2{padding-right:1rem}.pr4{padding-right:2rem}.px3{padding-left:1.5rem;padding-right:1.5rem}\n"
            + ".mb2{margin-bottom:1rem}.mb3{margin-bottom:1.5rem}.mb4{margin-bottom:2rem}.mx3{margin-left:1.5rem;margin-right:1.5rem}.h3{font-size:1.25rem}\n"
            + ".text-decoration-none{text-decoration:none}\n"
            + ".ampstart-headerbar{z-index:10;height:3.5rem;background:#fff;border-bottom:1px solid #eee}.ampstart-navbar-trigger{font-size:1.5rem;cursor:pointer}\n"
            + ".ampstart-sidebar{background:#fff;min-width:300px}.ampstart-sidebar-header{height:3.5rem}.ampstart-nav-item,.ampstart-faq-item,.ampstart-dropdown-item{padding:.5rem 0}\n"
            + ".ampstart-dropdown>section>header{background:none;border:0;font-weight:bold;padding:.5rem 0}.ampstart-dropdown-items{padding-left:1rem}\n"
            + ".ampstart-icon{fill:currentColor}.ampstart-btn{display:inline-block;padding:.5rem 1rem;border:1px solid;text-decoration:none}\n"
            + ".ampstart-footer{padding-top:2rem;padding-bottom:2rem;background:#eee;text-align:center}\n";

    public Amparchi() {
    }

    public InfoRet RenderMain(MAC mac, ArrayPage ext, String lng) {
        // True when no languages are activated or lng is the first one; with [en, it] and lng it
        // this is false.
        boolean first = ext.langsActivated.Size() == 0 || ext.langsActivated.Get(0).compareTo(lng) == 0;
        // The suffix is "_it" for Italian on a multi-language site and empty otherwise, and it is
        // reused for the canonical link, the home link and the output file name.
        String language = ext.isMultiLanguage() ? "_" + lng : "";
        StringBuilder sb = new StringBuilder();
        sb.append("<!doctype html>\n<html \u26A1 lang=\"").append(new PageLanguage().getISOCode(lng)).append("\">\n<head>\n<meta charset=\"utf-8\">\n");
        sb.append("<title>").append(ext.title).append("</title>\n");
        // The canonical link points to the regular index page of the same language; an empty url
        // gives a relative "./index…" link.
        sb.append("<link rel=\"canonical\" href=\"").append(ext.url.isEmpty() ? "." : ext.url).append("/index").append(language).append(ext.GetPageExtension()).append("\">\n");
        sb.append("<meta name=\"viewport\" content=\"width=device-width,minimum-scale=1,initial-scale=1\">\n");
        sb.append(new Google().GoogleSerpDescription(ext.serpDescription));
        sb.append(BOILERPLATE);
        sb.append("<script async src=\"https://cdn.ampproject.org/v0.js\"></script>\n");
        sb.append("<script async custom-element=\"amp-sidebar\" src=\"https://cdn.ampproject.org/v0/amp-sidebar-0.1.js\"></script>\n");
        sb.append("<script async custom-element=\"amp-accordion\" src=\"https://cdn.ampproject.org/v0/amp-accordion-0.1.js\"></script>\n");
        sb.append("<script async custom-element=\"amp-video\" src=\"https://cdn.ampproject.org/v0/amp-video-0.1.js\"></script>\n");
        // The image-slider script is loaded only when images are allowed in AMP.
        if (ext.useAMPwithImage) {
            sb.append("<script async custom-element=\"amp-image-slider\" src=\"https://cdn.ampproject.org/v0/amp-image-slider-0.1.js\"></script>\n");
        }
        // The GDPR script in the head and the banner in the body are both gated on the same flag,
        // so they appear together or not at all.
        if (ext.bannerGDPR) {
            sb.append(bannerGDPR.RenderAMPrequiredScript(ext));
        }
        sb.append(new htmlFont().htmlHead(ext));
        // All custom CSS must sit in this single amp-custom block: the shared class rules plus the
        // project's body font.
        sb.append("<style amp-custom>\n").append(STYLE).append("body{").append(new htmlFont().cssBody(ext)).append("}\n</style>\n");
        sb.append("</head>\n<body>\n");
        if (ext.bannerGDPR) {
            sb.append(bannerGDPR.RenderAMP(ext, lng));
        }
        sb.append("<header class=\"ampstart-headerbar fixed flex justify-start items-center top-0 left-0 right-0 pl2 pr4\">\n");
        // Toggles the amp-sidebar whose id is header-sidebar.
        sb.append("  <div role=\"button\" aria-label=\"open sidebar\" on=\"tap:header-sidebar.toggle\" tabindex=\"0\" class=\"ampstart-navbar-trigger pr2\">\u2630</div>\n");
        sb.append("  <a href=\"./index").append(language).append(ext.GetPageExtension()).append("\" class=\"text-decoration-none\">").append(ext.title).append("</a>\n</header>\n");
        AmparchiMenu menu = new AmparchiMenu();
        // Menu reorders ext.menus: the sections below follow that order
        sb.append(menu.Menu(ext, lng, ext.logos.Get("logo")));
        sb.append("<main id=\"content\" role=\"main\">\n<article>\n");
        sb.append(new AmparchiSlideshow().RenderSlide(mac, ext, lng));
        // One section per menu entry in the order Menu left; SetPhotosFileName runs on each page
        // before its section is rendered.
        for (int i = 0; i < ext.menus.Size(); i++) {
            String name = ext.menus.GetName(i);
            String show = ext.menus.GetShow(i).toString(lng);
            PageInfo act = ext.Get(name);
            act.photos.SetPhotosFileName();
            sb.append(SinglePageTheme.RenderSection(this, mac, act, ext, name, show, lng));
        }
        sb.append("</article>\n</main>\n");
        sb.append("<footer class=\"ampstart-footer flex flex-column items-center px3\">\n");
        sb.append(menu.FooterMenu(ext, lng, ext.logos.Get("logo")));
        // Legal note only with bannerDIP, the cookie-free note only without the GDPR banner, and
        // the piva line only when it is set.
        if (ext.bannerDIP) {
            sb.append("<p>").append(local.Loc("legalnote", lng)).append("</p>\n");
        }
        if (!ext.bannerGDPR) {
            sb.append("<p>").append(local.Loc("cookiesfreezone", lng)).append("</p>\n");
        }
        if (!ext.piva.isEmpty()) {
            sb.append("<p>").append(ext.piva).append("</p>\n");
        }
        sb.append("</footer>\n</body>\n</html>\n");
        // AMP.HtmlTag links ./index.amp from every page: the first language gets that name
        String file = first ? "index.amp" : "index" + language + ".amp";
        // Adds the separator only when path lacks it, so "out" and "out/" both give
        // "out/index.amp".
        String path = ext.path.endsWith("/") ? ext.path : ext.path + "/";
        InfoRet job = new VFS().FileSet(mac, path + file, sb.toString());
        // Success returns an empty InfoRet; a write fault is wrapped with the class and method
        // names.
        if (job.noFault()) {
            return new InfoRet();
        }
        return new InfoRet(ClassName, "RenderMain", job);
    }

    /**
     * A section headed by the menu label, with every cap of the page; its id is the menu name.
     */
    public String SubRenderPage(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        // Each cap is rendered in lng with its index i, one per line, inside the section that Open
        // starts.
        StringBuilder sb = new StringBuilder(Open(menuName, menuShow));
        for (int i = 0; i < info.caps.Size(); i++) {
            sb.append(CT.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i)).append("\n");
        }
        return sb.append("</section>\n").toString();
    }

    /**
     * Repository, team, objects and bilancio pages all reuse the plain page layout.
     */
    public String SubRenderRepository(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
    }

    public String SubRenderTeam(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
    }

    /**
     * The contact lines as links; the form stays on the canonical contact page.
     */
    public String SubRenderContact(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        StringBuilder sb = new StringBuilder(Open(menuName, menuShow));
        // kinds and labels are parallel arrays, so the same k picks the scheme and its translated
        // label.
        String[] kinds = {"mailto:", "tel:", "skype:", "address:"};
        String[] labels = {"mail", "phone", "skype", "address"};
        sb.append("<ul class=\"list-reset mb4\">\n");
        for (int k = 0; k < kinds.length; k++) {
            String val = info.caps.ContactGet(kinds[k], lng);
            // Empty contact lines are skipped, so a page with none gives an empty list.
            if (!val.isEmpty()) {
                // The address (k == 3) becomes a map search with spaces as "+", so "Main St 1"
                // gives query=Main+St+1; the others are scheme plus value, such as "tel:" + "123".
                String href = k == 3 ? "https://www.openstreetmap.org/search?query=" + val.replace(" ", "+") : kinds[k] + val;
                sb.append("<li class=\"mb2\">").append(local.Loc(labels[k], lng)).append(" <a href=\"").append(href).append("\">").append(val).append("</a></li>\n");
            }
        }
        sb.append("</ul>\n");
        // With menu name contact on a multi-language site in it, the button links to
        // "./contact_it" plus the page extension.
        String page = menuName + (ext.isMultiLanguage() ? "_" + lng : "") + ext.GetPageExtension();
        sb.append("<a href=\"./").append(page).append("\" class=\"ampstart-btn mb3 ampstart-btn-secondary\">").append(menuShow).append("</a>\n");
        return sb.append("</section>\n").toString();
    }

    /**
     * The photos (when the project allows images in AMP) with their captions.
     */
    public String SubRenderGallery(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        StringBuilder sb = new StringBuilder(Open(menuName, menuShow));
        for (int i = 0; i < info.photos.Size(); i++) {
            // Photos beyond the number of caps get an empty caption.
            String caption = i < info.caps.Size() ? info.caps.Get(i).cap.Get(lng) : "";
            if (ext.useAMPwithImage) {
                // The file name uses the photo's oldIndex, not the loop index: page gallery,
                // oldIndex 3 and extension jpg give gallery3.jpg.
                String file = info.name + info.photos.Get(i).oldIndex + "." + CTF.GetFileExtension(ext, info.photos.Get(i).GetPath(ext.pathProjecy));
                // AMP needs width and height on amp-img; with a responsive layout they set the
                // aspect ratio while the image scales to the column.
                sb.append("<amp-img src=\"./").append(file).append("\" width=\"").append(ext.sizeImgGalleryW).append("\" height=\"")
                        .append(ext.sizeImgGalleryH).append("\" layout=\"responsive\" alt=\"").append(caption).append("\" class=\"mb3\"></amp-img>\n");
            }
            // Captions are written even when images are off, so the text survives without images.
            if (!caption.isEmpty()) {
                sb.append("<p class=\"mb3\">").append(caption).append("</p>\n");
            }
        }
        return sb.append("</section>\n").toString();
    }

    /**
     * The posts, newest first, each under its date.
     */
    public String SubRenderBlog(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        StringBuilder sb = new StringBuilder(Open(menuName, menuShow));
        // Walks the caps from last to first, each under its rendered time.
        for (int i = info.caps.Size() - 1; i >= 0; i--) {
            sb.append("<h3 class=\"mb2\">").append(info.caps.Get(i).GetTimeRenderBlog()).append("</h3>\n");
            sb.append(CT.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i)).append("\n");
        }
        return sb.append("</section>\n").toString();
    }

    public String SubRenderObjects(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
    }

    public String SubRenderBilancio(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
        return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
    }

    /**
     * Leaves the section open; every caller appends the closing </section>.
     */
    private String Open(String menuName, String menuShow) {
        return "<section id=\"" + menuName + "\" class=\"px3 mb4\">\n<h2 class=\"mb4\">" + menuShow + "</h2>\n";
    }
}
