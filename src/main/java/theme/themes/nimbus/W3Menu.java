package theme.themes.nimbus;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.Menu;

/**
 * The fixed top bar of the W3 theme: one link per menu page in the page's language, sub menus
 * as drop-downs, and on small screens a toggled list of every page.
 */
public class W3Menu {
    String ClassName = "W3Menu";

    public W3Menu() {
    }

    /**
     * Reorder runs first so that every index read below follows the final menu order. It changes
     * ext.menus itself.
     */
    public String GetMenu(ArrayPage ext, String lng, ArrayPhotos logo) {
        ext.menus.Reorder();
        StringBuilder bar = new StringBuilder();
        StringBuilder small = new StringBuilder();
        bar.append("<div class=\"w3-top\">\n<div class=\"w3-bar w3-card special-menu-back\">\n");
        // Shown only on small screens. It calls w3MenuToggle, so GetMenuScript must be on the page
        // too.
        bar.append("  <a class=\"w3-bar-item w3-button w3-padding-large w3-hide-medium w3-hide-large w3-right\" href=\"javascript:void(0)\" onclick=\"w3MenuToggle()\" title=\"Menu\"><i class=\"fa fa-bars\"></i></a>\n");
        // The title or logo links to the first menu page, or to "./" when there are no menus.
        String home = ext.menus.IsEmpty() ? "./" : Link(ext.menus.GetName(0), ext, lng);
        bar.append("  <a class=\"w3-bar-item w3-button w3-padding-large\" href=\"").append(home).append("\">");
        if (logo.IsEmpty()) {
            bar.append(ext.title);
        } else {
            // the last logo is the current one, as in the other themes
            bar.append("<img src=\"./").append(logo.Get(logo.Size() - 1).GetFileName()).append("\" alt=\"").append(ext.title)
                    .append("\" height=\"").append(LogoHeight(ext)).append("\">");
        }
        bar.append("</a>\n");
        for (int i = 0; i < ext.menus.Size(); i++) {
            // Sub menu entries are skipped here and emitted under their parent.
            if (ext.menus.IsSubMenu(i)) {
                continue;
            }
            String label = ext.menus.GetShow(i).toString(lng);
            String link = Link(ext.menus.GetName(i), ext, lng);
            // Every top-level page goes into the small-screen list. The bar copies are hidden on
            // small screens.
            small.append(Item(link, label, ""));
            if (!ext.menus.HasSubMenu(i)) {
                bar.append(Item(link, label, " w3-hide-small"));
                continue;
            }
            Menu sub = ext.menus.GetSubMenu(i);
            bar.append("  <div class=\"w3-dropdown-hover w3-hide-small\">\n");
            bar.append("    <button class=\"w3-padding-large w3-button\">").append(label).append(" <i class=\"fa fa-caret-down\"></i></button>\n");
            // The drop-down button is not a link, so the parent page is repeated as the first
            // drop-down item.
            bar.append("    <div class=\"w3-dropdown-content w3-bar-block w3-card-4\">\n  ").append(Item(link, label, ""));
            for (int j = 0; j < sub.Size(); j++) {
                String subLink = Link(sub.GetName(j), ext, lng);
                String subLabel = sub.GetShow(j).toString(lng);
                bar.append("  ").append(Item(subLink, subLabel, ""));
                // In the small-screen list, sub pages are indented by two spaces under their
                // parent.
                small.append(Item(subLink, "&nbsp;&nbsp;" + subLabel, ""));
            }
            bar.append("    </div>\n  </div>\n");
        }
        bar.append("</div>\n</div>\n");
        // The id navDemo must match the one w3MenuToggle looks up. margin-top makes the list open
        // just below the bar.
        bar.append("<div id=\"navDemo\" class=\"w3-bar-block special-menu-back w3-hide w3-hide-large w3-hide-medium w3-top\" style=\"margin-top:")
                .append(BarHeight(ext, logo)).append("px\">\n").append(small).append("</div>\n");
        return bar.toString();
    }

    /**
     * Opens the page content below the fixed bar (under it when the bar is transparent).
     */
    public String AfterMenu(ArrayPage ext) {
        // A transparent bar overlays the content, so the content starts at 0.
        int top = ext.specialMenuTrasparent ? 0 : BarHeight(ext, ext.logos.Get("logo"));
        return "<div class=\"w3-content\" style=\"max-width:2000px;margin-top:" + top + "px\">\n";
    }

    public String EndMainPage() {
        return "</div>\n";
    }

    /**
     * Shows or hides the small-screen list; does nothing on a page without it.
     */
    public String GetMenuScript() {
        return "<script>\n"
                + "function w3MenuToggle() {\n"
                + "  var x = document.getElementById(\"navDemo\");\n"
                + "  if (!x) return;\n"
                + "  if (x.className.indexOf(\"w3-show\") == -1) { x.className += \" w3-show\"; } else { x.className = x.className.replace(\" w3-show\", \"\"); }\n"
                + "}\n"
                + "</script>\n";
    }

    /**
     * The page file of a menu entry in language lng, named as CommonThemesFunctions.SavePage names it.
     */
    private String Link(String name, ArrayPage ext, String lng) {
        if (ext.isMultiLanguage()) {
            // Example: name "about", lng "en" and an extension of ".html" give "./about_en.html".
            return "./" + name + "_" + lng + ext.GetPageExtension();
        }
        return "./" + name + ext.GetPageExtension();
    }

    private String Item(String link, String label, String hide) {
        return "  <a class=\"w3-bar-item w3-button w3-padding-large" + hide + "\" href=\"" + link + "\">" + label + "</a>\n";
    }

    private int LogoHeight(ArrayPage ext) {
        // -1 means unset, and the logo gets 24px.
        return ext.specialLogoHeight == -1 ? 24 : ext.specialLogoHeight;
    }

    /**
     * Height of the bar: one line of text (or the logo) plus the items' top and bottom padding.
     */
    private int BarHeight(ArrayPage ext, ArrayPhotos logo) {
        // Example: no logo and padding unset give 22 + 2*12 = 46. A 40px logo with padding 8 gives
        // 40 + 16 = 56.
        int line = logo.IsEmpty() ? 22 : Math.max(22, LogoHeight(ext));
        return line + 2 * (ext.specialMenuPadding == -1 ? 12 : ext.specialMenuPadding);
    }
}
