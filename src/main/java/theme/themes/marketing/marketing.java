package theme.themes.marketing;

import gbase.MAC;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.PageInfo;
import theme.themes.RenderType;
import theme.themes.SinglePageTheme;

/**
 * The marketing theme, one page: a top bar, a header with the first slide and the headings on its
 * left, then full-width sections whose caps are coloured columns, price cards and team cards.
 */
public class marketing extends SinglePageTheme {

	public final String ClassName = "marketing";

	private final marketingCommon base = new marketingCommon();

	@Override
	public String ModuleName() {
		return "marketing";
	}

	@Override
	protected RenderType Common() {
		return base;
	}

	@Override
	protected String Menu(ArrayPage ext, String lng, ArrayPhotos tmplogo) {
		// Only the colour class differs from Archi's bar.
		return TopBar(ext, lng, tmplogo, "w3-white");
	}

	@Override
	protected String Hero(MAC mac, ArrayPage ext, String lng) {
		// the bar is fixed: the page starts below it
		return "<div style=\"margin-top:48px\"></div>\n" + Header(ext, "w3-display-left");
	}

	/**
	 * The heading is marketingCommon's centred text block; product price cards link "#contact",
	 * the contact section's id.
	 */
	@Override
	protected String Heading(PageInfo info, ArrayPage ext, String heading) {
		// The heading is wrapped in an xxlarge span before it goes through RenderText.
		return base.RenderText(ext.pathProjecy, info, "<span class=\"w3-xxlarge\">" + heading + "</span>", 0);
	}

	@Override
	protected String CssRules(ArrayPage ext) {
		// marketingCommon's buttons are green unless the project sets a button colour
		if (ext.specialColorButton.trim().isEmpty()) {
			return "";
		}
		return ".w3-button.w3-green{background-color:" + ext.specialColorButton.trim() + "!important}\n";
	}
}
