/*
 * Builds AMP HTML fragments for a theme's navigation from an ArrayPage's menu list and social-link
 * fields. Menu produces the sidebar: top-level entries become links, entries with a submenu become
 * accordions, and a row of social icons is added near the end. FooterMenu lists the top-level
 * entries as footer links. FooterSubMenu returns a fixed category list. Each method builds and
 * returns its own string. Menu calls ext.menus.Reorder() and FooterMenu does not, so the footer
 * uses whatever order the menu list holds when it is called.
 */
package theme.themesamp.amparchi;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.Menu;

public class AmparchiMenu {

    /**
     * Returns one HTML fragment for an amp-sidebar. The list and list item opened before the loop
     * hold the entries and are closed after it.
     */
    public String Menu(ArrayPage ext, String lng, ArrayPhotos tmplogo){

        // Reorder runs before any index is read, so every index i used below refers to the order
        // the list has after this call.
        ext.menus.Reorder();

        StringBuilder sb = new StringBuilder();
        //Start Sidebar
        sb.append("<!-- Start Sidebar -->\n");
        // The id header-sidebar is the target of the tap:header-sidebar.toggle action on the close
        // button, so the two must stay in step. With layout nodisplay, AMP keeps the sidebar
        // hidden until it is toggled.
        sb.append("<amp-sidebar id=\"header-sidebar\" class=\"ampstart-sidebar px3  \" layout=\"nodisplay\">\n");
        sb.append("  <div class=\"flex justify-start items-center ampstart-sidebar-header\">\n");
        // The close control is a div with role, aria-label and tabindex so it can be focused and
        // tapped like a button. Its visible text is the cross character U+2715.
        sb.append("    <div role=\"button\" aria-label=\"close sidebar\" on=\"tap:header-sidebar.toggle\" tabindex=\"0\" class=\"ampstart-navbar-trigger items-start\">\u2715</div>\n");
        sb.append("  </div>\n");
        sb.append("  <nav class=\"ampstart-sidebar-nav ampstart-nav\">\n");
        sb.append("    <ul class=\"list-reset m0 p0 ampstart-label\">\n");
        sb.append("          <li class=\"ampstart-nav-item ampstart-nav-dropdown relative \">\n");

        //Start Dropdown-inline
        sb.append("<!-- Start Dropdown-inline -->\n");

        // Size() is called again on every pass and again in the test below. If the list is empty,
        // the loop never runs and neither entries nor social links are written, even when social
        // fields are set.
        for (int i = 0; i < ext.menus.Size(); i++) {

            // The social block is written on the last pass, before that last entry's own markup,
            // so with three entries it appears between the second and third. It is written only if
            // at least one of the four social strings is non-empty. All four fields must be
            // non-null, since isEmpty is called on each.
            if(i == ext.menus.Size()-1 && ((!ext.socialTwitter.isEmpty()) ||  (!ext.socialFacebook.isEmpty()) || (!ext.socialIstagram.isEmpty()) ||  (!ext.socialPinterest.isEmpty()))) {
                sb.append("<ul class=\"ampstart-social-follow list-reset flex justify-around items-center flex-wrap m0 mb4\">\n");

                // Each icon is written only for a non-empty field. The field's text goes directly
                // into href, so it must already be a complete URL.
                if(!ext.socialTwitter.isEmpty()) {
                    sb.append("    <li>\n");
                    sb.append("        <a href=\"" + ext.socialTwitter + "\" target=\"_blank\" class=\"inline-block p1\" aria-label=\"Link to AMP HTML Twitter\"><svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"22.2\" viewBox=\"0 0 53 49\"><title>Twitter</title><path d=\"M45 6.9c-1.6 1-3.3 1.6-5.2 2-1.5-1.6-3.6-2.6-5.9-2.6-4.5 0-8.2 3.7-8.2 8.3 0 .6.1 1.3.2 1.9-6.8-.4-12.8-3.7-16.8-8.7C8.4 9 8 10.5 8 12c0 2.8 1.4 5.4 3.6 6.9-1.3-.1-2.6-.5-3.7-1.1v.1c0 4 2.8 7.4 6.6 8.1-.7.2-1.5.3-2.2.3-.5 0-1 0-1.5-.1 1 3.3 4 5.7 7.6 5.7-2.8 2.2-6.3 3.6-10.2 3.6-.6 0-1.3-.1-1.9-.1 3.6 2.3 7.9 3.7 12.5 3.7 15.1 0 23.3-12.6 23.3-23.6 0-.3 0-.7-.1-1 1.6-1.2 3-2.7 4.1-4.3-1.4.6-3 1.1-4.7 1.3 1.7-1 3-2.7 3.6-4.6\" class=\"ampstart-icon ampstart-icon-twitter\"></path></svg></a>\n");
                    sb.append("    </li>\n");
                }

                if(!ext.socialFacebook.isEmpty()) {
                    sb.append("    <li>\n");
                    sb.append("        <a href=\"" + ext.socialFacebook + "\" target=\"_blank\" class=\"inline-block p1\" aria-label=\"Link to AMP HTML Facebook\"><svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"23.6\" viewBox=\"0 0 56 55\"><title>Facebook</title><path d=\"M47.5 43c0 1.2-.9 2.1-2.1 2.1h-10V30h5.1l.8-5.9h-5.9v-3.7c0-1.7.5-2.9 3-2.9h3.1v-5.3c-.6 0-2.4-.2-4.6-.2-4.5 0-7.5 2.7-7.5 7.8v4.3h-5.1V30h5.1v15.1H10.7c-1.2 0-2.2-.9-2.2-2.1V8.3c0-1.2 1-2.2 2.2-2.2h34.7c1.2 0 2.1 1 2.1 2.2V43\" class=\"ampstart-icon ampstart-icon-fb\"></path></svg></a>\n");
                    sb.append("    </li>\n");
                }

                if(!ext.socialIstagram.isEmpty()) {
                    sb.append("    <li>\n");
                    sb.append("        <a href=\"" + ext.socialIstagram + "\" target=\"_blank\" class=\"inline-block p1\" aria-label=\"Link to AMP HTML Instagram\"><svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\" viewBox=\"0 0 54 54\"><title>instagram</title><path d=\"M27.2 6.1c-5.1 0-5.8 0-7.8.1s-3.4.4-4.6.9c-1.2.5-2.3 1.1-3.3 2.2-1.1 1-1.7 2.1-2.2 3.3-.5 1.2-.8 2.6-.9 4.6-.1 2-.1 2.7-.1 7.8s0 5.8.1 7.8.4 3.4.9 4.6c.5 1.2 1.1 2.3 2.2 3.3 1 1.1 2.1 1.7 3.3 2.2 1.2.5 2.6.8 4.6.9 2 .1 2.7.1 7.8.1s5.8 0 7.8-.1 3.4-.4 4.6-.9c1.2-.5 2.3-1.1 3.3-2.2 1.1-1 1.7-2.1 2.2-3.3.5-1.2.8-2.6.9-4.6.1-2 .1-2.7.1-7.8s0-5.8-.1-7.8-.4-3.4-.9-4.6c-.5-1.2-1.1-2.3-2.2-3.3-1-1.1-2.1-1.7-3.3-2.2-1.2-.5-2.6-.8-4.6-.9-2-.1-2.7-.1-7.8-.1zm0 3.4c5 0 5.6 0 7.6.1 1.9.1 2.9.4 3.5.7.9.3 1.6.7 2.2 1.4.7.6 1.1 1.3 1.4 2.2.3.6.6 1.6.7 3.5.1 2 .1 2.6.1 7.6s0 5.6-.1 7.6c-.1 1.9-.4 2.9-.7 3.5-.3.9-.7 1.6-1.4 2.2-.7.7-1.3 1.1-2.2 1.4-.6.3-1.7.6-3.5.7-2 .1-2.6.1-7.6.1-5.1 0-5.7 0-7.7-.1-1.8-.1-2.9-.4-3.5-.7-.9-.3-1.5-.7-2.2-1.4-.7-.7-1.1-1.3-1.4-2.2-.3-.6-.6-1.7-.7-3.5 0-2-.1-2.6-.1-7.6 0-5.1.1-5.7.1-7.7.1-1.8.4-2.8.7-3.5.3-.9.7-1.5 1.4-2.2.7-.6 1.3-1.1 2.2-1.4.6-.3 1.6-.6 3.5-.7h7.7zm0 5.8c-5.4 0-9.7 4.3-9.7 9.7 0 5.4 4.3 9.7 9.7 9.7 5.4 0 9.7-4.3 9.7-9.7 0-5.4-4.3-9.7-9.7-9.7zm0 16c-3.5 0-6.3-2.8-6.3-6.3s2.8-6.3 6.3-6.3 6.3 2.8 6.3 6.3-2.8 6.3-6.3 6.3zm12.4-16.4c0 1.3-1.1 2.3-2.3 2.3-1.3 0-2.3-1-2.3-2.3 0-1.2 1-2.3 2.3-2.3 1.2 0 2.3 1.1 2.3 2.3z\" class=\"ampstart-icon ampstart-icon-instagram\"></path></svg></a>\n");
                    sb.append("    </li>\n");
                }

                if(!ext.socialPinterest.isEmpty()) {
                    sb.append("    <li>\n");
                    sb.append("        <a href=\"" + ext.socialPinterest + "\" target=\"_blank\" class=\"inline-block p1\" aria-label=\"Link to AMP HTML pin trest\"><svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"28.5\" viewBox=\"0 0 43 51\"><title>pinterest</title><path d=\"M8.134 18.748c0-1.6.2-3 .8-4.4.5-1.4 1.2-2.6 2.2-3.6.9-1 2-1.9 3.2-2.6 1.2-.8 2.5-1.3 3.9-1.7 1.5-.4 2.9-.5 4.4-.5 2.2 0 4.3.4 6.2 1.4 1.9.9 3.5 2.3 4.7 4.1 1.2 1.9 1.8 3.9 1.8 6.2 0 1.4-.1 2.7-.4 4-.2 1.3-.7 2.6-1.2 3.8-.6 1.2-1.3 2.3-2.2 3.2-.8.9-1.8 1.7-3.1 2.2-1.2.6-2.5.9-4 .9-1 0-1.9-.3-2.9-.7-.9-.5-1.6-1.1-2-1.9-.1.5-.3 1.4-.6 2.4-.3 1.1-.4 1.7-.5 2-.1.3-.2.9-.4 1.6-.3.7-.4 1.2-.6 1.5-.1.3-.4.7-.7 1.3-.3.6-.6 1.2-1 1.7-.3.5-.7 1.1-1.3 1.8l-.3.1-.2-.2c-.2-2.2-.3-3.6-.3-4 0-1.3.2-2.8.5-4.4.3-1.7.8-3.7 1.4-6.2.6-2.5 1-3.9 1.1-4.4-.5-.9-.7-2.1-.7-3.6 0-1.2.4-2.3 1.1-3.3.8-1.1 1.7-1.6 2.8-1.6.9 0 1.6.3 2.1.9.4.6.7 1.3.7 2.2 0 .9-.3 2.3-1 4.1-.6 1.8-.9 3.1-.9 4 0 .9.3 1.6 1 2.2.6.6 1.4.9 2.3.9.8 0 1.5-.2 2.2-.5.6-.4 1.2-.9 1.6-1.5.5-.6.9-1.3 1.2-2 .4-.8.6-1.5.8-2.4.2-.8.4-1.6.5-2.4.1-.7.1-1.4.1-2.1 0-2.5-.8-4.4-2.3-5.8-1.6-1.4-3.6-2.1-6.1-2.1-2.8 0-5.2 1-7.1 2.8-1.9 1.9-2.9 4.2-2.9 7.1 0 .6.1 1.2.3 1.8.2.6.4 1.1.6 1.4.2.3.4.7.5 1 .2.3.3.5.3.6 0 .4-.1.9-.3 1.6-.2.6-.5 1-.8 1 0 0-.1-.1-.4-.1-.7-.2-1.3-.6-1.9-1.2-.5-.6-1-1.3-1.3-2-.3-.8-.5-1.6-.7-2.4-.2-.7-.2-1.5-.2-2.2z\" class=\"ampstart-icon ampstart-icon-pinterest\"></path></svg></a>\n");
                    sb.append("    </li>\n");
                }

                sb.append("</ul>\n");
            }

            // Entries for which IsSubMenu is true produce nothing at this level. Nested output
            // comes only from the list that GetSubMenu returns for an entry with HasSubMenu.
            if(!ext.menus.IsSubMenu(i)) {

                // The link is an in-page fragment built from the entry name, so a name of about
                // gives #about. The visible label is the entry's show text rendered for lng.
                String link = "#" + ext.menus.GetName(i);
                if (!ext.menus.HasSubMenu(i)) {
                    // Each plain entry gets its own one-item list, so three plain entries give
                    // three separate ul elements rather than one list of three.
                    sb.append("    <ul class=\"ampstart-sidebar-faq list-reset m0\">\n");
                    sb.append("        <li class=\"ampstart-faq-item\"><a href=\"").append(link).append("\" class=\"text-decoration-none\">")
                            .append(ext.menus.GetShow(i).toString(lng)).append("</a></li>\n");
                    sb.append("    </ul>\n");
                } else {

                    //Dropdown
                    Menu submenu = ext.menus.GetSubMenu(i);
                    // An entry with a submenu becomes a collapsible section whose header shows the
                    // entry's label. disable-session-states stops AMP from keeping the open or
                    // closed state across reloads.
                    sb.append("<amp-accordion layout=\"container\" disable-session-states=\"\" class=\"ampstart-dropdown\">\n");
                    sb.append("  <section>\n");
                    sb.append("    <header>").append(ext.menus.GetShow(i).toString(lng)).append("</header>\n");
                    sb.append("    <ul class=\"ampstart-dropdown-items list-reset m0 p0\">\n");
                    // Only one nesting level is rendered. Every submenu entry becomes a plain link
                    // with a #name fragment, whatever that entry itself holds.
                    for (int j=0; j<submenu.Size(); j++)
                    {
                        String subLink = "#" + submenu.GetName(j);
                        sb.append("        <li class=\"ampstart-dropdown-item\"><a href=\"").append(subLink).append("\" class=\"text-decoration-none\">")
                                .append(submenu.GetShow(j).toString(lng)).append("</a></li>\n");
                    }

                    sb.append("    </ul>\n");
                    sb.append("  </section>\n");
                    sb.append("</amp-accordion>\n");
                }
            }
        }


        // This closes the list item and list opened before the loop. All entries and the social
        // block therefore end up inside that single li.
        sb.append("          </li>\n");
        sb.append("    </ul>\n");
        sb.append("  </nav>\n");
        sb.append("</amp-sidebar>\n");
        //End Sidebar
        sb.append("<!-- End Sidebar -->\n");

        return sb.toString();
    }

    /**
     * Every entry that is not a submenu item is listed as a plain link, including entries that
     * have a submenu, and their children are left out. The same #name fragment and lng label are
     * used as in the sidebar, so the two menus point at the same anchors.
     */
    public String FooterMenu(ArrayPage ext, String lng, ArrayPhotos tmplogo) {

        //Start Footer Menu
        StringBuilder sb = new StringBuilder();

        sb.append("        <section>\n");
        sb.append("          <h2 class=\"mb3\">Categories</h2>\n");
        sb.append("          <ul class=\"list-reset p0 m0 mb4\">\n");


        for (int i=0; i<ext.menus.Size(); i++)
        {
            // This filter matches the sidebar's, so the footer shows the same top-level entries,
            // in the list's current order.
            if(!ext.menus.IsSubMenu(i)) {


                String link = "#" + ext.menus.GetName(i);

                sb.append("            <li class=\"mb2\">\n");
                sb.append("              <a href=\"" + link + "\" class=\"text-decoration-none h3\">").append(ext.menus.GetShow(i).toString(lng)).append("</a>\n");
                sb.append("            </li>\n");
            }
        }

        sb.append("        </ul></section>\n");
        //End Footer Menu

        return sb.toString();
    }

    /**
     * The output is the same four fixed categories for any arguments. Each link points at # and so
     * stays on the current page.
     */
    public String FooterSubMenu(ArrayPage ext, String lng, ArrayPhotos tmplogo) {

        //Start Footer Menu
        StringBuilder sb = new StringBuilder();

        sb.append("        <section>\n");
        sb.append("          <h2 class=\"mb3\">Categories</h2>\n");
        sb.append("          <ul class=\"list-reset p0 m0 mb4\">\n");

        sb.append("            <li class=\"mb2\">\n");
        sb.append("              <a href=\"#\" class=\"text-decoration-none h3\">Fashion</a>\n");
        sb.append("            </li>\n");
        sb.append("            <li class=\"mb2\">\n");
        sb.append("              <a href=\"#\" class=\"text-decoration-none h3\">Travel</a>\n");
        sb.append("            </li>\n");
        sb.append("            <li class=\"mb2\">\n");
        sb.append("              <a href=\"#\" class=\"text-decoration-none h3\">Decor</a>\n");
        sb.append("            </li>\n");
        sb.append("            <li class=\"mb2\">\n");
        sb.append("              <a href=\"#\" class=\"text-decoration-none h3\">Beauty</a>\n");
        sb.append("            </li>\n");
        sb.append("        </ul></section>\n");
        //End Footer Menu

        return sb.toString();
    }
}
