package seo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import theme.ArrayPage;
import theme.PageLanguage;

/**
 * Makes a page easier for screen readers: the page language on &lt;html&gt;, an alt on images
 * without one (empty: the reader skips the image instead of spelling its file name) and a name
 * on links and buttons that show only an icon. Scripts, styles and PHP/ASP blocks are left as
 * they are; what is there already is kept, so a second pass changes nothing.
 */
public class BlindPeople {
    String ClassName = "BlindPeople";
    /**
     * Matches script, style, <?...?> and <%...%> blocks. An unclosed block runs to the end of the
     * text (\z), so all of its rest is kept as it is.
     */
    private static final Pattern KEEP = Pattern.compile(
            "(?is)<script\\b.*?(?:</script>|\\z)|<style\\b.*?(?:</style>|\\z)|<\\?.*?(?:\\?>|\\z)|<%.*?(?:%>|\\z)");
    /**
     * Only <html> without lang. The lookahead keeps longer tag names such as <htmlx> out.
     */
    private static final Pattern HTML = Pattern.compile("(?i)<html(?=[\\s>])(?![^>]*\\slang=)");
    /**
     * Only img and amp-img without alt. The lookahead keeps longer tag names out.
     */
    private static final Pattern IMG = Pattern.compile("(?i)<(img|amp-img)(?=[\\s>/])(?![^>]*\\salt=)");
    /**
     * An a or button without aria-label whose only content is one "fa fa-name" <i>. Group 2 is the
     * attributes, 3 the icon element and 4 the icon name.
     */
    private static final Pattern ICON = Pattern.compile(
            "(?is)<(a|button)(\\s(?:(?!aria-label)[^>])*)?>(\\s*<i\\s[^>]*class=\"fa\\s+fa-([a-z0-9-]+)[^>]*>\\s*</i>\\s*)</\\1>");

    public BlindPeople() {
    }

    public String ConvertHTML(ArrayPage ext, String html, String lng) {
        String iso = new PageLanguage().getISOCode(lng);
        StringBuilder sb = new StringBuilder();
        Matcher m = KEEP.matcher(html);
        int last = 0;
        while (m.find()) {
            // Text between protected blocks is converted; each block itself is appended unchanged.
            sb.append(Convert(html.substring(last, m.start()), iso)).append(m.group());
            last = m.end();
        }
        sb.append(Convert(html.substring(last), iso));
        return sb.toString();
    }

    private String Convert(String text, String iso) {
        // "unknow" comes back for a language with no ISO code; lang is then left out.
        if (!iso.equals("unknow")) {
            text = HTML.matcher(text).replaceAll("<html lang=\"" + iso + "\"");
        }
        text = IMG.matcher(text).replaceAll("<$1 alt=\"\"");
        Matcher m = ICON.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // fa-bars is the menu button of the small screens; other icons are named by their name.
            String name = m.group(4).equals("bars") ? "menu" : m.group(4).replace('-', ' ');
            String attrs = m.group(2) == null ? "" : m.group(2);
            // quoteReplacement keeps "$" or "\" in the attributes from being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement("<" + m.group(1) + attrs + " aria-label=\"" + name + "\">" + m.group(3) + "</" + m.group(1) + ">"));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
