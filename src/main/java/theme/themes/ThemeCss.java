/*
 * Builds the single stylesheet string shared by the W3.CSS themes. It reads the W3.CSS framework
 * from the classpath first, then appends rules that recolour the body, headings, bold text, a few
 * W3 colour classes and the menu bar from the project's ArrayPage settings, then appends each page
 * element's own CSS. Every colour passes through Rule, which drops a declaration whose value is
 * blank. Rules placed after the framework win over it when their selectors match equally.
 */
package theme.themes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import theme.ArrayPage;
import theme.common.ElementDownload;
import theme.common.ElementImg;
import theme.common.ElementImgCompare;
import theme.common.ElementProduct;
import theme.common.ElementTable;
import theme.common.ElementTestimonial;
import theme.common.ElementVideo;
import theme.common.ElementWcard;
import theme.common.htmlFont;

/**
 * The stylesheet every W3.CSS theme starts from: the W3.CSS framework (Maven's
 * org.webjars.npm:w3-css), the project's colours and the styles of the page elements.
 * The themes add their own rules after it.
 */
public class ThemeCss {

    private final String ClassName = "ThemeCss";
    private static final String W3CSS = "/META-INF/resources/webjars/w3-css/4.1.0/w3.css";

    /**
     * Only the image element's CSS uses pageMaxWidth. Every colour field read here must be
     * non-null, because Rule calls trim on it and a null value would throw NullPointerException.
     */
    public String CssMain(ArrayPage ext, int pageMaxWidth) {
        StringBuilder sb = new StringBuilder(W3Framework());
        sb.append("\nbody{").append(Rule("background-color", ext.specialPageBackground)).append(Rule("color", ext.specialPageForeground))
                .append(new htmlFont().cssBody(ext)).append("}\n");
        sb.append("h1,h2,h3,h4,h5,h6{").append(Rule("color", ext.specialColorTitle)).append("}\n");
        sb.append("b,strong{").append(Rule("color", ext.specialColorBold)).append("}\n");
        // The !important suffix is needed because W3.CSS itself declares these colour classes with
        // !important, so a plain rule would lose.
        sb.append(".w3-black{").append(Rule("background-color", ext.specialColorBackground, "!important"))
                .append(Rule("color", ext.specialColorForeground, "!important")).append("}\n");
        sb.append(".w3-button.w3-black{").append(Rule("background-color", ext.specialColorButton, "!important")).append("}\n");
        sb.append(".w3-light-grey{").append(Rule("background-color", ext.specialItemBackground, "!important"))
                .append(Rule("color", ext.specialItemForeground, "!important")).append("}\n");
        // the menu bar of every theme carries the class special-menu-back
        String menuBack = ext.specialMenuTrasparent ? "transparent" : ext.specialMenuBackground;
        sb.append(".special-menu-back{").append(Rule("background-color", menuBack, "!important"))
                .append(Rule("color", ext.specialMenuForegound, "!important"));
        // The shadow is removed only when specialMenuShadow is false; when it is true, the
        // framework's own shadow stays.
        if (!ext.specialMenuShadow) {
            sb.append("box-shadow:none!important;");
        }
        sb.append("}\n");
        sb.append(".special-menu-back .w3-button:hover{").append(Rule("background-color", ext.specialMenuHover, "!important")).append("}\n");
        // A value of -1 means unset and leaves the framework padding. For example, 8 gives
        // padding-top:8px!important;padding-bottom:8px!important.
        if (ext.specialMenuPadding != -1) {
            sb.append(".special-menu-back .w3-bar-item{padding-top:").append(ext.specialMenuPadding).append("px!important;padding-bottom:")
                    .append(ext.specialMenuPadding).append("px!important}\n");
        }
        if (ext.specialEffects) {
            sb.append("section img{transition:transform .3s}section img:hover{transform:scale(1.03)}\n");
        }
        // The element stylesheets come after the colour rules, each followed by a newline.
        sb.append(new ElementImg(pageMaxWidth, false).CSS()).append("\n");
        sb.append(new ElementVideo().CSS(ext)).append("\n");
        sb.append(new ElementDownload().CSS(ext)).append("\n");
        sb.append(new ElementTestimonial(false).CSS(ext)).append("\n");
        sb.append(new ElementWcard(false).CSS()).append("\n");
        sb.append(new ElementProduct().CSS(ext)).append("\n");
        sb.append(new ElementTable().CSS(ext)).append("\n");
        sb.append(new ElementImgCompare().CSS(ext)).append("\n");
        return sb.toString();
    }

    /**
     * The W3.CSS framework text, read from the classpath.
     */
    public String W3Framework() {
        // getResourceAsStream returns null when the resource is absent, so readAllBytes then
        // throws NullPointerException. That exception is caught with IOException and rethrown with
        // the resource path. Try-with-resources closes the stream.
        try (InputStream in = ThemeCss.class.getResourceAsStream(W3CSS)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException(ClassName + ": W3.CSS missing from the classpath (" + W3CSS + ")", e);
        }
    }

    /**
     * One declaration, or nothing when the project leaves the value empty (the framework's default stays).
     */
    public String Rule(String property, String value) {
        return Rule(property, value, "");
    }

    private String Rule(String property, String value, String suffix) {
        // The value is trimmed before it is checked and before it is written. For example,
        // Rule("color", " #333 ", "!important") gives "color:#333!important;", while a value of
        // spaces gives "".
        if (value.trim().isEmpty()) {
            return "";
        }
        return property + ":" + value.trim() + suffix + ";";
    }
}
