package theme.themes.photographer;

import theme.ArrayPage;
import theme.PageInfo;
import theme.themes.ThemeCss;

/**
 * The stylesheet of the Photographer theme (dad.css): the shared W3.CSS base at the theme's page
 * width.
 */
public class PhotographerCss {
    String ClassName = "PhotographerCss";

    public PhotographerCss() {
    }

    /**
     * Called for the whole stylesheet, so MaxWidth gets a fresh PageInfo instead of any one page
     * of ext, and one width serves every page.
     */
    public String CssMain(ArrayPage ext) {
        // the page's classes are all W3.CSS ones; the sidebar and the small-screen bar carry
        // special-menu-back, which the base colours
        return new ThemeCss().CssMain(ext, new Photographer().MaxWidth(ext, new PageInfo()));
    }
}
