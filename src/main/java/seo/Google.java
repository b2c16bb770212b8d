package seo;

import theme.ArrayPage;

/**
 * Google parts of a page: search description, map of the contact page and analytics. Superclass
 * of theme.RSS, and so of the multi-page themes.
 */
public class Google {
    String ClassName = "Google";

    public Google() {
    }

    /**
     * The description that search engines show under the page title; "" when there is none.
     */
    public String GoogleSerpDescription(String description) {
        if (description.trim().isEmpty()) {
            return "";
        }
        // & is replaced first, so the &quot;, &lt; and &gt; added after it are not escaped twice.
        return "<meta name=\"description\" content=\"" + description.trim().replace("&", "&amp;").replace("\"", "&quot;")
                .replace("<", "&lt;").replace(">", "&gt;") + "\">\n";
    }

    /**
     * Script for the end of the body that fills the GoogleMapsDiv place with the map: the embed code
     * (&lt;iframe&gt;) or address pasted in the project's Google Maps field, else a map centred on
     * its latitude and longitude. "" when the map setting is not Google or gives no place; the
     * script does nothing on a page without the place.
     */
    public String GoogleMapsBody(ArrayPage ext) {
        String map = ext.googleMaps.trim();
        String iframe;
        // The selector is checked first, in any case. A filled Google Maps field gives nothing
        // unless the map setting is google.
        if (ext.selectorMap.compareToIgnoreCase("google") != 0) {
            return "";
        } else if (map.toLowerCase().startsWith("<iframe")) {
            iframe = map;
        } else if (map.startsWith("https://") || map.startsWith("http://")) {
            iframe = Iframe(map);
        } else if (IsSet(ext.latitudine) || IsSet(ext.longitudine)) {
            iframe = Iframe("https://maps.google.com/maps?q=" + ext.latitudine.trim() + "," + ext.longitudine.trim() + "&z=15&output=embed");
        } else {
            return "";
        }
        // Backslashes go first so the ones added before quotes are not doubled. The markup becomes
        // one JavaScript string: line breaks turn to spaces, and "</" turns to "<\/" so no closing
        // tag in it ends the script.
        String js = iframe.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "").replace("\n", " ").replace("</", "<\\/");
        return "<script>\n"
                + "(function () { var map = document.getElementById(\"googleMap\"); if (map) { map.style.height = \"400px\"; map.innerHTML = \"" + js + "\"; } })();\n"
                + "</script>\n";
    }

    // Opening a project gives "0" to coordinates never set.
    private boolean IsSet(String coordinate) {
        // "0.0" counts as set. Only blank and exactly "0" do not.
        return !coordinate.trim().isEmpty() && !coordinate.trim().equals("0");
    }

    private String Iframe(String src) {
        // Quotes in the address become %22 so they cannot end the src attribute.
        return "<iframe src=\"" + src.replace("\"", "%22") + "\" title=\"Map\" style=\"width:100%;height:100%;border:0\" loading=\"lazy\" "
                + "allowfullscreen referrerpolicy=\"no-referrer-when-downgrade\"></iframe>";
    }

    /**
     * Where the contact page shows the map; without a map it stays empty and takes no room.
     */
    public String GoogleMapsDiv() {
        return "<div id=\"googleMap\" style=\"width:100%\"></div>\n";
    }

    /**
     * The head part of Google Analytics (G-, UA-, AW- ids: gtag.js) or Tag Manager (GTM- ids); ""
     * without a code. With the GDPR banner on a PHP site it is sent only after the visitor
     * accepted cookies (the "gdpr" cookie of BannerGdpr).
     */
    public String GoogleAnalyticsHead(ArrayPage ext, String code) {
        code = code.trim();
        if (code.isEmpty()) {
            return "";
        }
        String sb;
        if (code.toUpperCase().startsWith("GTM-")) {
            sb = "<script>(function(w,d,s,l,i){w[l]=w[l]||[];w[l].push({'gtm.start':new Date().getTime(),event:'gtm.js'});"
                    + "var f=d.getElementsByTagName(s)[0],j=d.createElement(s),dl=l!='dataLayer'?'&l='+l:'';j.async=true;"
                    + "j.src='https://www.googletagmanager.com/gtm.js?id='+i+dl;f.parentNode.insertBefore(j,f);"
                    + "})(window,document,'script','dataLayer','" + code + "');</script>\n";
        } else {
            sb = "<script async src=\"https://www.googletagmanager.com/gtag/js?id=" + code + "\"></script>\n"
                    + "<script>\n"
                    + "window.dataLayer = window.dataLayer || [];\n"
                    + "function gtag(){dataLayer.push(arguments);}\n"
                    + "gtag('js', new Date());\n"
                    + "gtag('config', '" + code + "');\n"
                    + "</script>\n";
        }
        if (ext.bannerGDPR && ext.dynamicPHP) {
            // PHP tests the cookie on each request, so the page has to be served as PHP. Without
            // the banner or without PHP the code is always sent.
            return "<?php if (isset($_COOKIE['gdpr']) && $_COOKIE['gdpr'] === \"accepted\") { ?>\n" + sb + "<?php } ?>\n";
        }
        return sb;
    }

    /**
     * The part right after &lt;body&gt;: Tag Manager's frame for browsers without scripts; ""
     * for other codes.
     */
    public String GoogleAnalyticsBody(String code) {
        code = code.trim();
        if (!code.toUpperCase().startsWith("GTM-")) {
            return "";
        }
        return "<noscript><iframe src=\"https://www.googletagmanager.com/ns.html?id=" + code
                + "\" height=\"0\" width=\"0\" style=\"display:none;visibility:hidden\"></iframe></noscript>\n";
    }
}
