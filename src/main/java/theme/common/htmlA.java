package theme.common;

/**
 * Plain anchors for the text and image elements (also used on the AMP page, so nothing but an
 * &lt;a&gt;).
 */
public class htmlA {
    String ClassName = "htmlA";

    public htmlA() {
    }

    /**
     * &lt;a href="url" class="css"&gt;link&lt;/a&gt;. An empty label shows the url; http(s) links
     * open in a new tab.
     */
    public String A(String url, String link, String css) {
        StringBuilder sb = new StringBuilder();
        sb.append("<a href=\"").append(url).append("\"");
        // An empty css gives no class attribute.
        if (!css.isEmpty()) {
            sb.append(" class=\"").append(css).append("\"");
        }
        // Only absolute http(s) links open a new tab. "./page.htm", "#top" or "mailto:" links stay
        // in the same tab.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            sb.append(" target=\"_blank\" rel=\"noopener\"");
        }
        sb.append(">").append(link.trim().isEmpty() ? url : link).append("</a>");
        return sb.toString();
    }

    /**
     * True when A has a link to show for url, so a layout can give it a cell of its own.
     */
    public boolean ExistASpecialLink(String url) {
        // Blank and "#" alone count as no link.
        return !url.trim().isEmpty() && !url.trim().equals("#");
    }
}
