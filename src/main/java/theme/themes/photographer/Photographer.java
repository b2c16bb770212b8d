/*
 * Builds one complete single-page HTML site and saves it together with its stylesheets. RenderMain
 * writes the head, a side menu, a small-screen header and a slideshow, then one section per menu
 * entry, then the footer and scripts. Each section comes from a SubRender method chosen by the
 * entry's name, and most of those fall back to SubRenderPage. Stylesheet names and contents are
 * gathered in two parallel lists while the head is written, and both are handed to SavePage with
 * the compressed page. Rendering reorders ext.menus and sets photo file names on each page it
 * visits, so it changes the ArrayPage it is given.
 */
package theme.themes.photographer;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.MAC;

import seo.CompressorPage;
import seo.Google;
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
import theme.common.ElementInterface;
import theme.common.ElementSocial;
import theme.common.Gallery;

/**
 * Serves as the single-page theme itself (GetSinglePage returns this, GetMultiPages returns null),
 * and its RenderMain drives every section renderer below.
 */
public class Photographer extends RSS implements ThemeSingleplex, ThemeFolder, ElementInterface {

	/**
	 * Name reported by ModuleName.
	 */
	public final String ClassName = "Photographer";
	/**
	 * Helpers are created once per instance and reused by every render call made on it.
	 */
	private final PhotographerCommon base = new PhotographerCommon();
	private final CommonThemesFunctions CTF = new CommonThemesFunctions();
	private final BasicTranslation local = new BasicTranslation();
	private final BannerGdpr bannerGDPR = new BannerGdpr();
	private final PhotographerSlideshow slides = new PhotographerSlideshow();
	private final PhotographerBlog blog = new PhotographerBlog();
	private final Schema schema = new Schema();
	private final ElementSocial social = new ElementSocial();
	private final AMP amp = new AMP();

	@Override
	public int MaxWidth(ArrayPage ext, PageInfo info) {
		// -1 means no explicit page width. A page whose useHorizontalCaps flag is set then gets
		// 600 px when the project has horizontal caps, and any other page gets 850 px. Any other
		// value, for example 1000, is returned unchanged.
		if (ext.pageMaxWidth == -1) {
			if (info.useHorizontalCaps && ext.isHorizontalCap()) {
				return 600;
			} else {
				return 850;
			}
		}

		return ext.pageMaxWidth;
	}

	@Override
	public InfoRet RenderMain(MAC mac, ArrayPage ext, String lng) {

		// Parallel lists: the stylesheet name at index i in cssName belongs to the content at
		// index i in cssValue, so every Add to one must be matched by an Add to the other.
		ArrayString cssName = new ArrayString();
		ArrayString cssValue = new ArrayString();

		// Logos are looked up by key. Both the icon and the logo use the last entry in their list,
		// so a later file overrides earlier ones.
		ArrayPhotos tmpicon = ext.logos.Get("icon");
		ArrayPhotos tmplogo = ext.logos.Get("logo");

		StringBuilder sb = new StringBuilder();

		// The remote controller output goes before the opening html tag.
		if (ext.useRemoteControllerPhp) {
			sb.append(new RemoteController().RemoteControlerPhp());
		}

		sb.append("<html>\n");
		sb.append("<head>\n");
		sb.append("<title>").append(ext.title).append("</title>\n");
		sb.append(new Google().GoogleSerpDescription(ext.serpDescription));
		sb.append(amp.HtmlTag(ext));
		if (!tmpicon.IsEmpty()) {
			sb.append("<link rel=\"shortcut icon\" href=\"./").append(tmpicon.Get(tmpicon.Size() - 1).GetFileName())
					.append("\"/>\n");
		}
		sb.append("<meta charset=\"UTF-8\">\n");
		sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n");
		// The browser theme colour defaults to white and follows the menu background when one is
		// set.
		String themeColor = "#FFFFFF";
		if (!ext.specialMenuBackground.isEmpty()) {
			themeColor = ext.specialMenuBackground;
		}
		sb.append("<meta name=\"theme-color\" content=\"").append(themeColor).append("\"/>\n");
		// The image-compare script is only added when some cap contains the shock{ marker.
		if (ext.isInCap("shock{")) {
			sb.append(new ElementImgCompare().JavaScript());
		}

		// generale
		sb.append("<link rel=\"stylesheet\" href=\"./dad.css\">\n");
		// Each stylesheet is both linked in the head and registered for saving, so the link and
		// its file stay in step.
		cssName.Add("dad.css");
		cssValue.Add(new PhotographerCss().CssMain(ext));

		// galleria
		if (ext.Exist("gallery")) {
			// A gallery page adds two stylesheets. The viewer stylesheet is generated from the
			// gallery's photo count.
			cssName.Add("gallery.css");
			cssValue.Add(new ElementGallery().CSS(ext));
			sb.append("<link rel=\"stylesheet\" href=\"./gallery.css\">\n");

			PageInfo info = ext.Get("gallery");
			sb.append("<link rel=\"stylesheet\" href=\"./viewimg.css\">\n");
			cssName.Add("viewimg.css");
			cssValue.Add(new Gallery().GetCss(info.photos.Size()));
		}

		sb.append("<link rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=Raleway\">\n");
		sb.append(social.GetHead(ext));
		sb.append("<style>\n");
		sb.append("body,h1,h2,h3,h4,h5 {font-family: \"Raleway\", sans-serif}\n");
		sb.append(".w3-third img{margin-bottom: -6px; opacity: 0.8; cursor: pointer}\n");
		sb.append(".w3-third img:hover{opacity: 1}\n");
		sb.append("</style>\n");

		// The GDPR banner needs its head part here and its body part right after the body tag
		// opens.
		sb.append(bannerGDPR.RenderHead(ext));

		sb.append("\n</head>\n");

		sb.append("<body class=\"w3-light-grey w3-content\" style=\"max-width:1600px\">\n");
		sb.append(bannerGDPR.RenderHTML(ext, lng));

		// Sidebar/menu
		sb.append(
				"<!-- Sidebar/menu -->\n" + "<nav class=\"w3-sidebar w3-bar-block special-menu-back w3-animate-left w3-collapse w3-top w3-center\" "
						+ "style=\"z-index:3;width:300px;font-weight:bold\" id=\"mySidebar\"><br>\n");
		// The schema div wraps the logo or site name so that the name property belongs to the main
		// schema item.
		sb.append("<div " + schema.GetSchemaDiv(ext.schemaMain, true) + ">\n");
		String logo = "";
		// Logo height defaults to 48 unless specialLogoHeight is set. It is only used in the
		// small-screen header, and only when a logo exists.
		int specialLogoHeight = 48;
		// With a logo, the name is carried by meta tags. Without one, the title is split on spaces
		// and joined with br tags, so "Studio Light Works" shows as three lines.
		if (!tmplogo.IsEmpty()) {
			if (ext.specialLogoHeight != -1) {
				specialLogoHeight = ext.specialLogoHeight;
			}
			logo = "<img " + schema.GetSchemaProp("logo") + " src=\"./" + tmplogo.Get(tmplogo.Size() - 1).GetFileName()
					+ "\" class=\"w3-bar-item\">";
			sb.append("  <div class=\"w3-padding-64 w3-center\">" + logo + "<br><meta " + schema.GetSchemaProp("name")
					+ " content=\"" + ext.title + "\" /></div>\n");
			sb.append("<meta " + schema.GetSchemaProp("name") + " content=\"" + ext.title + "\" />\n");
		} else {
			sb.append("  <h3 class=\"w3-padding-64 w3-center\"><b>" + "<span " + schema.GetSchemaProp("name") + ">").append(new ArrayString(ext.title, " ").toString("<br>"))
					.append("</span></b></h3>\n");
		}
		sb.append("</div>\n");
		sb.append(
				"  <a href=\"javascript:void(0)\" onclick=\"w3_close()\" class=\"w3-bar-item w3-button w3-padding w3-hide-large\">CLOSE</a>\n");

		// Ordino presentazione menu
		ext.menus.Reorder();

		// Crea menu principale
		for (int i = 0; i < ext.menus.Size(); i++) {
			// Each link points to #name. The section renderers use the same menu name as their
			// element id, which makes the link scroll to its section.
			sb.append("  <a href=\"#").append(ext.menus.GetName(i))
					.append("\" onclick=\"w3_close()\" class=\"w3-bar-item w3-button\">")
					.append(ext.menus.GetShow(i).toString(lng)).append("</a> \n");
		}
		sb.append("</nav>\n");

		// Top menu on small screens
		sb.append("<!-- Top menu on small screens -->\n"
				+ "<header class=\"w3-container w3-top w3-hide-large special-menu-back w3-xlarge w3-padding-16\">\n");
		if (!tmplogo.IsEmpty()) {
			// The small-screen header repeats the last logo at the chosen height, or shows the
			// plain title when there is no logo.
			sb.append("  <span class=\"w3-left w3-padding\">").append("<img src=\"./" + tmplogo.Get(tmplogo.Size() - 1).GetFileName()
					+ "\" class=\"w3-bar-item\" height=\"" + specialLogoHeight + "\"> ").append("</span>\n");
		} else {
			sb.append("  <span class=\"w3-left w3-padding\">").append(ext.title).append("</span>\n");
		}
		sb.append(
				"  <a href=\"javascript:void(0)\" class=\"w3-right w3-button special-menu-back\" onclick=\"w3_open()\">&#9776;</a>\n");
		sb.append("</header>\n");

		// Overlay effect when opening sidebar on small screens
		sb.append(
				"<!-- Overlay effect when opening sidebar on small screens -->\n" + "<div class=\"w3-overlay w3-hide-large w3-animate-opacity\" "
						+ "onclick=\"w3_close()\" style=\"cursor:pointer\" title=\"close side menu\" id=\"myOverlay\"></div>\n");

		// !PAGE CONTENT!
		sb.append("<!-- !PAGE CONTENT! -->\n" + "<div class=\"w3-main\" style=\"margin-left:300px\">\n");
		sb.append("  <!-- Push down content on small screens --> \n" + "  <div class=\"w3-hide-large\" "
				+ "style=\"margin-top:83px\"></div>\n");

		// The slideshow sits above all menu sections inside the main content area.
		sb.append(slides.Slideshow(ext));

		// Ciclo su tutti i menu
		for (int i = 0; i < ext.menus.Size(); i++) {
			// Each menu name must resolve to a page through ext.Get. Photo file names are set
			// before dispatch so that every renderer sees them.
			PageInfo act = ext.Get(ext.menus.GetName(i));
			act.photos.SetPhotosFileName();

			// The match is case-insensitive, so a menu named "Blog" goes to SubRenderBlog. A name
			// outside the six listed ones goes to SubRenderPage.
			if (ext.menus.GetName(i).compareToIgnoreCase("blog") == 0) {
				sb.append(SubRenderBlog(mac, act, ext, ext.menus.GetName(i), ext.menus.GetShow(i).toString(lng), lng));
			} else if (ext.menus.GetName(i).compareToIgnoreCase("contact") == 0) {
				sb.append(SubRenderContact(mac, act, ext, ext.menus.GetName(i), ext.menus.GetShow(i).toString(lng), lng));
			} else if (ext.menus.GetName(i).compareToIgnoreCase("gallery") == 0) {
				sb.append(SubRenderGallery(mac, act, ext, ext.menus.GetName(i), ext.menus.GetShow(i).toString(lng), lng));
			} else if (ext.menus.GetName(i).compareToIgnoreCase("repository") == 0) {
				sb.append(SubRenderRepository(mac, act, ext, ext.menus.GetName(i), ext.menus.GetShow(i).toString(lng), lng));
			} else if (ext.menus.GetName(i).compareToIgnoreCase("ballance") == 0) {
				sb.append(SubRenderBilancio(mac, act, ext, ext.menus.GetName(i), ext.menus.GetShow(i).toString(lng), lng));
			} else if (ext.menus.GetName(i).compareToIgnoreCase("products") == 0) {
				sb.append(SubRenderObjects(mac, act, ext, ext.menus.GetName(i), ext.menus.GetShow(i).toString(lng), lng));
			} else {
				sb.append(SubRenderPage(mac, act, ext, ext.menus.GetName(i), ext.menus.GetShow(i).toString(lng), lng));
			}
		}

		// Footer
		sb.append("  <footer class=\"w3-black w3-center w3-padding-32\" ").append(schema.GetSchemaDiv("Organization")).append(">\n");
		sb.append("    <div class=\"w3-row-padding\">\n");
		sb.append("      <div class=\"w3-third\">\n");
		sb.append("        <h3>SOCIAL</h3>\n");
		sb.append("          <p>").append(social.GetFooter(ext)).append("</p>\n");
		sb.append("      </div>\n");
		sb.append("      <div class=\"w3-third\">\n");
		sb.append("        <h5>INFO</h5>\n");
		// Contact details are read from the contact page's caps for the current language. Each of
		// skype, mail, telephone and address appears only when it exists.
		if (ext.Exist("contact")) {
			PageInfo contact = ext.Get("contact");
			sb.append("          <p style=\"text-align: left;\">");
			if (contact.caps.ContactExist("skype:", lng)) {
				String skype = contact.caps.ContactGet("skype:", lng);
				sb.append("        <a href=\"skype:").append(skype).append("\">").append(skype).append("</a><br>\n");
			}
			if (contact.caps.ContactExist("mailto:", lng)) {
				String mail = contact.caps.ContactGet("mailto:", lng);
				sb.append("        <a href=\"mailto:").append(mail).append("?subject=from%20web-site\" " + schema.GetSchemaProp("email") + ">")
						.append(mail).append("</a><br>\n");
			}
			if (contact.caps.ContactExist("tel:", lng)) {
				String tel = contact.caps.ContactGet("tel:", lng);
				sb.append("        <a href=\"tel:").append(tel).append("\" " + schema.GetSchemaProp("telephone") + ">")
						.append(tel).append("</a><br>\n");
			}
			if (contact.caps.ContactExist("address:", lng)) {
				// The geo link is built from the project's latitude and longitude. The address
				// text from the contact page is only its visible label.
				sb.append("        <a href=\"geo:").append(ext.latitudine).append(",").append(ext.longitudine)
						.append(";u=35").append("\">").append(contact.caps.ContactGet("address:", lng))
						.append("</a><br>\n");
			}
			sb.append("          </p>");
		}
		sb.append("      </div>\n");
		sb.append("      <div class=\"w3-third\">\n");
		sb.append("        <h5>MORE</h5>\n");
		sb.append("          <p style=\"text-align: left;\">");
		// The legal note appears when bannerDIP is set. The cookie-free note appears only when the
		// GDPR banner is off.
		if (ext.bannerDIP) {
			sb.append("  ").append(local.Loc("legalnote", lng)).append("<br>\n");
		}
		if (!ext.bannerGDPR) {
			sb.append("  ").append(local.Loc("cookiesfreezone", lng)).append("<br>\n");
		}

		if (!ext.piva.isEmpty()) {
			sb.append("  <br> ").append(ext.piva).append("<br>\n");
		}

		if (!ext.producer.isEmpty()) {
			// The translated template has YYY replaced by a link and XXX by the producer name.
			// replaceAll treats YYY as a regex, which has no special characters here.
			sb.append(local.Loc("supportedby", lng)
					.replaceAll("YYY",
							"<a href=\"https://www.pagecrafter.example\" target=\"_blank\" class=\"w3-hover-text-green\">Page Crafter</a>")
					.replace("XXX", ext.producer));
		}
		sb.append("          </p>");

		sb.append("      </div>\n");
		sb.append("    </div>\n");
		sb.append("  </footer>\n");

		// End page content
		sb.append("<!-- End page content -->\n" + "</div>\n");

		// Script: Modal Image Gallery, Open and Close Sidebar
		sb.append("<script>\n" + "// Script to open and close sidebar\n"
				+ "function w3_open() {\n" + "  document.getElementById(\"mySidebar\").style.display = \"block\";\n"
				+ "  document.getElementById(\"myOverlay\").style.display = \"block\";\n" + "}\n"

				+ "function w3_close() {\n" + "  document.getElementById(\"mySidebar\").style.display = \"none\";\n"
				+ "  document.getElementById(\"myOverlay\").style.display = \"none\";\n" + "}\n");
		// onClick fills the img01, modal01 and caption elements. Those elements are written only
		// by the simple gallery mode of SubRenderGallery.
		sb.append("// Modal Image Gallery\n" + "function onClick(element) {\n"
				+ "  document.getElementById(\"img01\").src = element.src;\n"
				+ "  document.getElementById(\"modal01\").style.display = \"block\";\n"
				+ "  var captionText = document.getElementById(\"caption\");\n"
				+ "  captionText.innerHTML = element.alt;\n" + "}\n" + "</script>\n" + "</body>\n" + "</html>\n");

		// agg gallery javascript se serve
		if (ext.Exist("gallery") && ext.galleryComplex) {
			ElementGallery gall = new ElementGallery();
			sb.append(gall.JavaScriptBoot(ext.Get("gallery")));
		}

		// The compression ratio is printed to standard output, and the optimized page is what gets
		// saved.
		CompressorPage html = new CompressorPage(sb.toString());
		System.out.println("Compressione:" + html.PercentCompressCompare());

		InfoRet job = CTF.SavePage(mac, html.Optimize(ext).toStringBuilder(), null, ext, cssName, cssValue, lng);
		// On success an empty InfoRet is returned. On failure the SavePage result is wrapped under
		// this theme's name.
		if (job.noFault()) {
			return new InfoRet();
		} else {
			return new InfoRet("Photographer", "Render", job);
		}
	}

	@Override
	public String SubRenderBilancio(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow,
			String lng) {

		// Renders this menu type exactly like an ordinary page.
		return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
	}

	@Override
	public String SubRenderPage(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {

		// MaxWidth is called with this page, so its own horizontal-caps flag affects the width.
		int w = MaxWidth(ext, info);

		StringBuilder sb = new StringBuilder();

		sb.append("  <!-- About section -->\n"
				+ "  <div class=\"w3-container w3-dark-grey w3-center w3-text-light-grey w3-padding-32\" id=\"")
				.append(menuName).append("\">\n");

		// The heading is left out for pages named main, index or home, compared without case. The
		// check uses the page's own name, not the menu name.
		if (((info.name.compareToIgnoreCase("main") != 0)
				&& (info.name.compareToIgnoreCase("index") != 0) && (info.name.compareToIgnoreCase("home") != 0))) {
			sb.append("    <h4><b>").append(menuShow).append("</b></h4>\n");
		}
		sb.append("    <div class=\"w3-content w3-justify\" style=\"max-width:" + w + "px\">\n");

		// Each cap is rendered in the current language inside its own paragraph. Its index i is
		// passed on so RenderCap can tell caps apart.
		for (int i = 0; i < info.caps.Size(); i++) {
			sb.append("    <p>\n");
			sb.append(base.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i));
			sb.append("    </p>\n");
		}

		sb.append("    </div>\n" + "  </div>\n");

		return sb.toString();
	}

	@Override
	public String SubRenderObjects(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow,
			String lng) {

		int w = MaxWidth(ext, info);

		StringBuilder sb = new StringBuilder();

		// Marked up as an ItemList. Unlike SubRenderPage, the heading is always shown and the caps
		// are not wrapped in paragraphs.
		sb.append("  <!-- About section -->\n"
				+ "  <div class=\"w3-container w3-dark-grey w3-center w3-text-light-grey w3-padding-32\" id=\"")
				.append(menuName).append("\" " + schema.GetSchemaDiv("ItemList", false) + ">\n");

		sb.append("    <h4><b>").append(menuShow).append("</b></h4>\n");

		sb.append("    <div class=\"w3-content w3-justify\" style=\"max-width:").append(w).append("px\">\n");

		for (int i = 0; i < info.caps.Size(); i++) {
			sb.append(base.RenderCap(ext.pathProjecy, ext, info, info.caps.Get(i).cap.Get(lng), lng, i));
		}

		sb.append("    </div>\n" + "  </div>\n");

		return sb.toString();
	}

	@Override
	public String SubRenderRepository(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow,
			String lng) {

		return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
	}

	@Override
	public String SubRenderTeam(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {

		return SubRenderPage(mac, info, ext, menuName, menuShow, lng);
	}

	@Override
	public String SubRenderContact(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow,
			String lng) {

		StringBuilder sb = new StringBuilder();

		// sezione contatti
		sb.append("  <!-- Contact section -->\n"
				+ "  <div class=\"w3-container w3-light-grey w3-padding-32 w3-padding-large\" id=\"").append(menuName).append("\">\n");
		sb.append("    <div class=\"w3-content\" style=\"max-width:" + MaxWidth(ext, info) + "px\" "+ schema.GetSchemaDiv("ContactPoint")+">\n"
				+ "      <h4 class=\"w3-center\"><b>").append(menuShow).append("</b></h4>\n");

		// The form is only written for PHP or ASP output, and ASP wins when both flags are set.
		// With several languages the action includes the language, for example action_page_en.php.
		// Otherwise it is action_page.php.
		if (ext.dynamicPHP || ext.dynamicASP) {
			String dynamicFormat = ".php";
			if (ext.dynamicASP) {
				dynamicFormat = ".asp";
			}
			sb.append("      <p>").append(local.Loc("contact-invite", lng)).append("</p>\n");

			if (ext.isMultiLanguage()) {
				sb.append("    <form action=\"./action_page_").append(lng).append(dynamicFormat)
						.append("\" target=\"_blank\" method=\"post\">\n");
			} else {
				sb.append("    <form action=\"./action_page").append(dynamicFormat)
						.append("\" target=\"_blank\" method=\"post\">\n");
			}

			sb.append("        <div class=\"w3-section\">\n");
			sb.append("          <label>").append(local.Loc("contact-namesurname", lng)).append("</label>\n");
			sb.append("          <input class=\"w3-input w3-border\" type=\"text\" name=\"Name\" required>\n");
			sb.append("        </div>\n");
			sb.append("        <div class=\"w3-section\">\n");
			sb.append("          <label>").append(local.Loc("contact-mailorphone", lng)).append("</label>\n");
			sb.append("          <input class=\"w3-input w3-border\" type=\"text\" name=\"Email\" required>\n");
			sb.append("        </div>\n");
			sb.append("        <div class=\"w3-section\">\n");
			sb.append("          <label>").append(local.Loc("contact-message", lng)).append("</label>\n");
			sb.append("          <textarea class=\"w3-input w3-border\" type=\"text\" name=\"Message\" required></textarea>\n");
			sb.append("        </div>\n");
			sb.append("        <div class=\"w3-section\">\n");
			// The link to the mail legal terms uses the project's page extension, so it matches
			// the pages actually saved.
			sb.append("          <a href=\"emaillegalterms").append(ext.GetPageExtension()).append("\">")
					.append(local.Loc("contact-gdpr", lng)).append("</a>\n");
			sb.append("        </div>\n");
			sb.append(
					"        <button type=\"submit\" class=\"w3-button w3-block w3-black w3-margin-bottom\">").append(local.Loc("contact-send", lng).toUpperCase()).append("</button>\n");
			sb.append("      </form>\n");
		}

		sb.append("    </div>\n" + "  </div>\n");

		return sb.toString();
	}

	@Override
	public String SubRenderGallery(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow,
			String lng) {

		StringBuilder sb = new StringBuilder();

		// Complex mode hands the whole section to ElementGallery. Simple mode builds a
		// three-column grid per category plus one shared modal viewer.
		if (ext.galleryComplex) {
			sb.append("  <div class=\"w3-container w3-dark-grey w3-padding-32 w3-padding-large\" id=\"").append(menuName).append("\">\n");
			sb.append("    <div class=\"w3-content\">\n");

			ElementGallery gallery = new ElementGallery();
			sb.append(gallery.HTML(info, ext, lng));

			sb.append("    </div>\n" + "  </div>\n");

		} else {
			// Gallery section
			info.photos.SetPhotosFileName();
			// Photos are sized at twice the configured gallery size, so 300×200 becomes 600×400.
			info.photos.SetPhotosSize(ext.sizeImgGalleryW * 2, ext.sizeImgGalleryH * 2);

			// A separate titled container is written for each photo category.
			ArrayString cats = info.photos.CategoryGetArray();

			for (int cat = 0; cat < cats.Size(); cat++) {
				sb.append("  <div class=\"w3-container w3-dark-grey\" id=\"").append(menuName).append("\" style=\"padding: 0px;\" "+ schema.GetSchemaDiv("ImageGallery")+">\n");
				ArrayPhotos slides = info.photos.Get(cats.Get(cat));
				sb.append("   <h4 class=\"w3-center\">").append(cats.Get(cat)).append("</h4>\n");
				sb.append("   <div class=\"w3-third\">\n");
				// Photos are dealt round-robin into three columns: indices 0, 3, 6 go to the
				// first, 1, 4, 7 to the second and 2, 5, 8 to the third. Seven photos therefore
				// split 3, 2 and 2.
				for (int i = 0; i < slides.Size(); i += 3) {
					// The file name is the page name, then the photo's oldIndex, then its
					// extension. The alt text is the caption at that same oldIndex, so caps needs
					// an entry at every oldIndex used.
					sb.append("      <img src=\"./")
							.append(info.name + slides.Get(i).oldIndex + "."
									+ CTF.GetFileExtension(ext, slides.Get(i).GetPath(ext.pathProjecy)))
							.append("\" style=\"width:100%\" " + " onclick=\"onClick(this)\" " + " alt=\"").append(
									info.caps.Get(slides.Get(i).oldIndex).cap.Get(lng)).append("\" " + schema.GetSchemaProp("associatedMedia") + ">\n");
				}
				sb.append("   </div>\n");

				sb.append("   <div class=\"w3-third\">\n");
				for (int i = 1; i < slides.Size(); i += 3) {
					sb.append("      <img src=\"./")
							.append(info.name + slides.Get(i).oldIndex + "."
									+ CTF.GetFileExtension(ext, slides.Get(i).GetPath(ext.pathProjecy)))
							.append("\" style=\"width:100%\" " + " onclick=\"onClick(this)\" " + " alt=\"").append(
									info.caps.Get(slides.Get(i).oldIndex).cap.Get(lng)).append("\" " + schema.GetSchemaProp("associatedMedia")+">\n");
				}
				sb.append("   </div>\n");

				sb.append("   <div class=\"w3-third\">\n");
				for (int i = 2; i < slides.Size(); i += 3) {
					sb.append("      <img src=\"./")
							.append(info.name + slides.Get(i).oldIndex + "."
									+ CTF.GetFileExtension(ext, slides.Get(i).GetPath(ext.pathProjecy)))
							.append("\" style=\"width:100%\" " + " onclick=\"onClick(this)\" " + " alt=\"").append(
									info.caps.Get(slides.Get(i).oldIndex).cap.Get(lng)).append("\" " + schema.GetSchemaProp("associatedMedia")+">\n");
				}
				sb.append("   </div>\n");

				sb.append("  </div>\n");
			}

			// Modal for full size images on click
			sb.append(
					"  <!-- Modal for full size images on click-->\n" + "  <div id=\"modal01\" class=\"w3-modal w3-black\" "
							+ "style=\"padding-top:0\" onclick=\"this.style.display='none'\">\n");
			sb.append(
					"    <span class=\"w3-button w3-black w3-xlarge w3-display-topright\">&times;</span>\n" + "    <div class=\"w3-modal-content "
							+ "w3-animate-zoom w3-center w3-transparent w3-padding-64\">\n" + "      <img id=\"img01\" class=\"w3-image\">\n"
							+ "      <p id=\"caption\"></p>\n" + "    </div>\n" + "  </div>\n");
		}
		return sb.toString();
	}

	@Override
	public String SubRenderBlog(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {

		StringBuilder sb = new StringBuilder();

		sb.append("  <!-- Blog section -->\n"
				+ "  <div class=\"w3-container w3-dark-grey w3-center w3-text-light-grey w3-padding-32\" id=\"")
				.append(menuName).append("\">\n");
		sb.append("    <h4><b>").append(menuShow).append("</b></h4>\n");
		sb.append("    <div class=\"w3-content w3-justify\" style=\"max-width:").append(MaxWidth(ext, info)).append("px\">\n");
		// The blog entries come entirely from PhotographerBlog and are placed in one row inside
		// the width-limited content block.
		sb.append("    <div class=\"w3-row\">\n").append(blog.Render(ext, lng)).append("    </div>\n");
		sb.append("    </div>\n" + "  </div>\n");

		return sb.toString();
	}

	@Override
	public String ModuleName() {
		return ClassName;
	}

	@Override
	public boolean IsFree() {
		// Reports this theme as not free.
		return false;
	}

	@Override
	public ThemeMultiplex GetMultiPages() {
		// This theme has no multi-page variant.
		return null;
	}

	@Override
	public ThemeSingleplex GetSinglePage() {
		return this;
	}
}
