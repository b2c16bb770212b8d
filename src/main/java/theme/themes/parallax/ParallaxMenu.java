/*
 * Builds the navigation bar HTML for the parallax theme, with one anchor per menu entry linking to
 * the in-page id named after that entry. The top bar shows every label upper-cased and hides all
 * but the index, home or main entries on small screens. Its bars button calls toggleFunction(). A
 * second small-screen block lists the remaining entries in their own case, and each of its links
 * also calls toggleFunction().
 */
package theme.themes.parallax;

import theme.ArrayPage;

/**
 * this class permit to render Menu in browser page.
 *
 *
 */
public class ParallaxMenu {

    public String GetMenuNew(ArrayPage ext, String lng) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!-- Navbar (sit on top) -->\n");
        sb.append("<div class=\"w3-top\">\n");
        sb.append("<div class=\"w3-bar\" id=\"myNavbar\">\n");
        sb.append("<a class=\"w3-bar-item w3-button w3-hover-black w3-hide-medium w3-hide-large w3-right\" href=\"javascript:void(0);\" onclick=\"toggleFunction()\" title=\"Toggle Navigation Menu\">\n");
        sb.append("<i class=\"fa fa-bars\"></i>\n");
        sb.append("</a>\n");
        for (int i = 0; i < ext.menus.Size(); i++) {
            // The name match ignores case, so "Home" or "MAIN" counts as a home entry and stays
            // visible at every screen size.
            if (ext.menus.GetName(i).compareToIgnoreCase("index") == 0 || ext.menus.GetName(i).compareToIgnoreCase("home") == 0 || ext.menus.GetName(i).compareToIgnoreCase("main") == 0) {
                sb.append("<a href=\"#").append(ext.menus.GetName(i)).append("\" class=\"w3-bar-item w3-button\">").append(ext.menus.GetShow(i).toString(lng).toUpperCase()).append("</a>\n");
            } else {
                sb.append("<a href=\"#").append(ext.menus.GetName(i)).append("\" class=\"w3-bar-item w3-button w3-hide-small\">").append(ext.menus.GetShow(i).toString(lng).toUpperCase()).append("</a>\n");
            }
        }
        sb.append("</div>\n");

        sb.append("<!-- Navbar on small screens -->\n");
        sb.append("<div id=\"navDemo\" class=\"w3-bar-block w3-white w3-hide w3-hide-large w3-hide-medium\">\n");
        for (int i = 0; i < ext.menus.Size(); i++) {
            // Home entries are left out here because the top bar already shows them on small
            // screens.
            if (ext.menus.GetName(i).compareToIgnoreCase("index") != 0 && ext.menus.GetName(i).compareToIgnoreCase("home") != 0 && ext.menus.GetName(i).compareToIgnoreCase("main") != 0) {
                sb.append("<a href=\"#").append(ext.menus.GetName(i)).append("\" class=\"w3-bar-item w3-button\" onclick=\"toggleFunction()\">").append(ext.menus.GetShow(i).toString(lng)).append("</a>\n");
            }
        }
        sb.append("</div>\n");
        // Closes the w3-top wrapper, so the small-screen block sits inside the fixed top area.
        sb.append("</div>\n");
        return sb.toString();
    }
}
