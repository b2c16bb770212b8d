package theme.themes.archi;

import gbase.MAC;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.PageInfo;
import theme.themes.RenderType;
import theme.themes.SinglePageTheme;

/**
 * The architect theme, one page: a white top bar, a wide header with the first slide, then the
 * sections in a 1564px column, each under a ruled heading. Its AMP form is Amparchi.
 */
public class Archi extends SinglePageTheme {

	public final String ClassName = "Archi";

	private final ArchiCommon base = new ArchiCommon();

	@Override
	public String ModuleName() {
		return "Archi";
	}

	@Override
	protected RenderType Common() {
		return base;
	}

	@Override
	protected String Menu(ArrayPage ext, String lng, ArrayPhotos tmplogo) {
		// w3-wide gets the 4px letter spacing set in CssRules.
		return TopBar(ext, lng, tmplogo, "w3-white w3-wide w3-padding");
	}

	@Override
	protected String Hero(MAC mac, ArrayPage ext, String lng) {
		// the bar is fixed: the page starts below it
		return "<div style=\"margin-top:64px\"></div>\n" + Header(ext, "w3-display-middle w3-center")
				+ "<div class=\"w3-content w3-padding\" style=\"max-width:1564px\">\n";
	}

	/**
	 * Closes the 1564px column that Hero opens; the two must stay paired.
	 */
	@Override
	protected String EndSections(ArrayPage ext) {
		return "</div>\n";
	}

	@Override
	protected String Heading(PageInfo info, ArrayPage ext, String heading) {
		// The heading is inserted as it stands, so it may carry HTML.
		return "  <h3 class=\"w3-border-bottom w3-border-light-grey w3-padding-16\">" + heading + "</h3>\n";
	}

	@Override
	protected String CssRules(ArrayPage ext) {
		// Replaces the letter spacing W3.CSS gives w3-wide, and so also changes the top bar.
		return ".w3-wide{letter-spacing:4px}\n";
	}
}
