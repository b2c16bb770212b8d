package seo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import theme.ArrayPage;

/**
 * Makes a page smaller without changing what it does. Lines are never joined (scripts and PHP
 * hold // comments); spaces at the start and end of lines, empty lines and HTML comments go.
 * PHP/ASP blocks, &lt;pre&gt; and &lt;textarea&gt; are kept byte for byte; &lt;script&gt; and
 * &lt;style&gt; keep their comments and only lose the spaces around their lines.
 */
public class CompressorPage {
    String ClassName = "CompressorPage";
    /**
     * Alternatives are tried left to right at each place. An unclosed block runs to the end of the
     * page (\z), so nothing after an unclosed <pre> or <?php is changed. <script> and <style> have
     * no group name, so they go through Lines.
     */
    private static final Pattern BLOCKS = Pattern.compile("(?is)(?<comment><!--.*?-->)"
            + "|(?<keep><\\?.*?(?:\\?>|\\z)|<%.*?(?:%>|\\z)|<pre\\b.*?(?:</pre>|\\z)|<textarea\\b.*?(?:</textarea>|\\z))"
            + "|<script\\b.*?(?:</script>|\\z)|<style\\b.*?(?:</style>|\\z)");
    private final int originalSize;
    private StringBuilder page;

    public CompressorPage(String html) {
        originalSize = html.length();
        page = new StringBuilder(html);
    }

    /**
     * Does nothing when the project turned compression off.
     */
    public CompressorPage Optimize(ArrayPage ext) {
        if (!ext.compression) {
            return this;
        }
        StringBuilder ret = new StringBuilder();
        StringBuilder text = new StringBuilder();
        Matcher m = BLOCKS.matcher(page);
        int last = 0;
        while (m.find()) {
            // Text on both sides of a dropped comment stays in one buffer, so Lines sees it
            // joined: "a\n<!--x-->\n  b" becomes "a\n\n  b", then "a\nb".
            text.append(page, last, m.start());
            last = m.end();
            if (m.group("comment") != null) {
                continue;
            }
            ret.append(Lines(text.toString()));
            text.setLength(0);
            ret.append(m.group("keep") != null ? m.group() : Lines(m.group()));
        }
        text.append(page, last, page.length());
        ret.append(Lines(text.toString()));
        page = ret;
        return this;
    }

    // Spaces next to a line break and empty lines go; the text between keeps its own.
    private static String Lines(String s) {
        // Order matters: trailing spaces go first, then leading ones, then runs of breaks. For
        // example "a  \n  \n b" gives "a\n\nb" and then "a\nb". A \r is dropped only before a \n.
        return s.replaceAll("[ \\t\\r]+\\n", "\n").replaceAll("\\n[ \\t]+", "\n").replaceAll("\\n{2,}", "\n");
    }

    public StringBuilder toStringBuilder() {
        return page;
    }

    @Override
    public String toString() {
        return page.toString();
    }

    /**
     * How much smaller the page is now than when it was given, in percent.
     */
    public int PercentCompressCompare() {
        if (originalSize == 0) {
            return 0;
        }
        // 100L keeps the product in long: 1000 chars cut to 750 gives 25. A page that grew gives a
        // negative number.
        return (int) ((originalSize - page.length()) * 100L / originalSize);
    }
}
