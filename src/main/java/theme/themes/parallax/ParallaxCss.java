package theme.themes.parallax;

import theme.ArrayPage;
import theme.themes.ThemeCss;

/**
 * The stylesheet of the Parallax theme (par.css): the shared W3.CSS base, plus the footer
 * (special-footer) in the project's colours, black and white when none are set.
 */
public class ParallaxCss {
    String ClassName = "ParallaxCss";

    public ParallaxCss() {
    }

    public String CssMain(ArrayPage ext) {
        ThemeCss base = new ThemeCss();
        // the caps of a section sit in rows of 850px (Parallax.SubRenderPage)
        StringBuilder sb = new StringBuilder(base.CssMain(ext, ext.pageMaxWidth == -1 ? 850 : ext.pageMaxWidth));
        // A blank colour falls back to black on white, so the footer always gets both
        // declarations.
        String back = ext.specialColorBackground.trim().isEmpty() ? "#000" : ext.specialColorBackground;
        String fore = ext.specialColorForeground.trim().isEmpty() ? "#fff" : ext.specialColorForeground;
        // Rule trims the value, so surrounding spaces in the project's colours are dropped.
        sb.append(".special-footer{").append(base.Rule("background-color", back)).append(base.Rule("color", fore)).append("}\n");
        return sb.toString();
    }
}
