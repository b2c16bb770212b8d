/*
 * Renders a one-page site in the wood look by filling the hooks of SinglePageTheme, with
 * WoodCommon as the shared base. Menu writes a fixed 250px sidebar, a top bar with a button for
 * small screens and an overlay. It also opens the w3-main wrapper that EndPage closes, so the two
 * must stay paired. Hero writes the home heading and then the home slides, and SubRenderGallery
 * writes one WoodSlideshow grid per category unless the complex gallery is on. EndPage adds the
 * photo modal and the w3_open/w3_close script that the menu's onclick handlers call.
 */
package theme.themes.wood;

import gbase.ArrayString;
import gbase.MAC;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.PageInfo;
import theme.themes.RenderType;
import theme.themes.SinglePageTheme;

/**
 * The wood theme, one page: a sidebar menu (a bar with a button on small screens), the home
 * page's slides as a two-column photo grid, the sections on the right of the sidebar; a photo
 * opens full size in a modal box.
 */
public class Wood extends SinglePageTheme {

	public final String ClassName = "Wood";

	/**
	 * A single instance, returned by every call to Common.
	 */
	private final WoodCommon base = new WoodCommon();

	/**
	 * Shared by Hero for the home slides and by SubRenderGallery for the category grids.
	 */
	private final WoodSlideshow slideshow = new WoodSlideshow();

	@Override
	public String ModuleName() {
		return "Wood";
	}

	@Override
	protected RenderType Common() {
		return base;
	}

	@Override
	protected String Menu(ArrayPage ext, String lng, ArrayPhotos tmplogo) {
		StringBuilder sb = new StringBuilder();
		// The id mySidebar must match the one the w3_open/w3_close script in EndPage looks up, and
		// the 250px width must match the margin-left of w3-main below.
		sb.append("<nav class=\"w3-sidebar w3-bar-block w3-collapse w3-top w3-white special-menu-back\" style=\"z-index:3;width:250px\" id=\"mySidebar\">\n");
		sb.append("  <div class=\"w3-container w3-padding-32\"><a href=\"#home\" onclick=\"w3_close()\">");
		// With no logo the title is shown as text; otherwise the last logo in the list is used, so
		// with three logos Get(2) is taken.
		if (tmplogo.IsEmpty()) {
			sb.append("<h3 class=\"w3-wide\"><b>").append(ext.title).append("</b></h3>");
		} else {
			sb.append("<img src=\"./").append(tmplogo.Get(tmplogo.Size() - 1).GetFileName()).append("\" alt=\"").append(ext.title).append("\" style=\"max-width:100%\">");
		}
		sb.append("</a></div>\n");
		// Each entry links to #name, the id of its section, and closes the sidebar on small
		// screens; the label is the entry's text in lng.
		for (int i = 0; i < ext.menus.Size(); i++) {
			// entries of a sub menu are indented under their parent
			sb.append("  <a href=\"#").append(ext.menus.GetName(i)).append("\" onclick=\"w3_close()\" class=\"w3-bar-item w3-button")
					.append(ext.menus.IsSubMenu(i) ? " w3-padding-large" : "").append("\">").append(ext.menus.GetShow(i).toString(lng)).append("</a>\n");
		}
		sb.append("</nav>\n");
		// Shown only below large screens; the ☰ link opens the sidebar and the overlay together.
		sb.append("<header class=\"w3-bar w3-top w3-hide-large w3-xlarge special-menu-back w3-white\">\n");
		sb.append("  <div class=\"w3-bar-item w3-padding-16 w3-wide\">").append(ext.title).append("</div>\n");
		sb.append("  <a href=\"javascript:void(0)\" class=\"w3-bar-item w3-button w3-padding-16 w3-right\" onclick=\"w3_open()\">&#9776;</a>\n</header>\n");
		sb.append("<div class=\"w3-overlay w3-hide-large\" onclick=\"w3_close()\" style=\"cursor:pointer\" id=\"myOverlay\"></div>\n");
		// The w3-main div is left open here and closed by the leading </div> of EndPage; the 83px
		// spacer keeps content below the fixed top bar on small screens.
		sb.append("<div class=\"w3-main\" style=\"margin-left:250px\">\n<div class=\"w3-hide-large\" style=\"margin-top:83px\"></div>\n");
		return sb.toString();
	}

	@Override
	protected String Hero(MAC mac, ArrayPage ext, String lng) {
		StringBuilder sb = new StringBuilder("<header class=\"w3-container w3-padding-32\" id=\"home\">\n");
		// An empty intestationMain falls back to the site title.
		sb.append("  <h1 class=\"w3-wide\"><b>").append(ext.intestationMain.isEmpty() ? ext.title : ext.intestationMain).append("</b></h1>\n");
		if (!ext.intestationDesc.isEmpty()) {
			sb.append("  <p>").append(ext.intestationDesc).append("</p>\n");
		}
		sb.append("</header>\n");
		// The home slides follow the heading inside the hero output.
		return sb.append(slideshow.GetHTML(ext, lng)).toString();
	}

	/**
	 * The gallery as WoodSlideshow grids, one per category under its name (ElementGallery when the
	 * project asks for the complex gallery).
	 */
	@Override
	public String SubRenderGallery(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) {
		// With the complex gallery on, the parent's rendering is used and none of the grids below
		// are built.
		if (ext.galleryComplex) {
			return super.SubRenderGallery(mac, info, ext, menuName, menuShow, lng);
		}
		StringBuilder sb = new StringBuilder();
		ArrayString cats = info.photos.CategoryGetArray();
		// With no categories the section is emitted with an empty body.
		for (int c = 0; c < cats.Size(); c++) {
			sb.append("<h4 class=\"w3-padding-16\">").append(cats.Get(c)).append("</h4>\n");
			// The grid is filtered by this page's name and the current category.
			sb.append(slideshow.GetHTML(ext, lng, info.name, cats.Get(c)));
		}
		return Section(info, ext, menuName, menuShow, sb.toString());
	}

	@Override
	protected String Heading(PageInfo info, ArrayPage ext, String heading) {
		// Only the heading text is used; info and ext do not change the markup.
		return "  <h2 class=\"w3-wide w3-border-bottom\">" + heading + "</h2>\n";
	}

	@Override
	protected String EndPage(ArrayPage ext) {
		// Closes the w3-main div opened by Menu.
		StringBuilder sb = new StringBuilder("</div>\n");
		// the box that onClick fills with the clicked photo
		sb.append("<div id=\"modal01\" class=\"w3-modal w3-black\" style=\"padding-top:0\" onclick=\"this.style.display='none'\">\n");
		// The × is only visual; a click anywhere on the modal hides it through the outer onclick.
		sb.append("  <span class=\"w3-button w3-black w3-xlarge w3-display-topright\">&times;</span>\n");
		sb.append("  <div class=\"w3-modal-content w3-animate-zoom w3-center w3-transparent w3-padding-64\">\n");
		// The ids img01 and caption are the targets the modal is filled through and must not be
		// renamed.
		sb.append("    <img id=\"img01\" class=\"w3-image\" alt=\"\">\n    <p id=\"caption\"></p>\n  </div>\n</div>\n");
		// Opening and closing always toggle the sidebar and the overlay together, so the overlay's
		// click can close the menu.
		sb.append("<script>\nfunction w3_open() {\n  document.getElementById(\"mySidebar\").style.display = \"block\";\n");
		sb.append("  document.getElementById(\"myOverlay\").style.display = \"block\";\n}\n");
		sb.append("function w3_close() {\n  document.getElementById(\"mySidebar\").style.display = \"none\";\n");
		sb.append("  document.getElementById(\"myOverlay\").style.display = \"none\";\n}\n</script>\n");
		return sb.toString();
	}

	@Override
	protected String CssRules(ArrayPage ext) {
		// the grid's photos show they open on a click
		return ".w3-half img{margin-bottom:12px;cursor:pointer}\n.w3-half img:hover{opacity:.8}\n";
	}
}
