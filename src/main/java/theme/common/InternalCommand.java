package theme.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Display commands written inside a section's text, each as a token in double square brackets
 * (case ignored), for example "photo{beach->Title->More->https://x.example}[[titleontop]]":
 * - [[newtitle]]           the section starts a new title: it ends a row of thirds (W3) and its
 *                          text is centred (ElementText)
 * - [[titleontop]]         image: the title above the image
 * - [[titleinsideimg]]     image: the title over the bottom of the image
 * - [[titleonseparatediv]] image (left/right layouts): the title in its own block above the row
 * - [[notzigzag]]          image: the plain layout even when the site uses left/right/zigzag
 * - [[amphidetitle]]       AMP page: no title for this image block
 * - [[amphideimg]]         AMP page: no image for this block
 * A tagged line is recognised by its start ("photo{"), so write the tokens after the closing "}"
 * or inside the braces, never first. RemoveCommands drops the known tokens (with the spaces or
 * tabs just before them) and leaves everything else as it is; unknown [[...]] text stays.
 */
public class InternalCommand {
    String ClassName = "InternalCommand";
    /**
     * The spaces or tabs before a token are part of the match, so "Title [[notzigzag]]" leaves
     * "Title". newtitle is matched too, so RemoveCommands drops it.
     */
    private static final Pattern TOKEN = Pattern.compile(
            "[ \\t]*\\[\\[(newtitle|titleontop|titleinsideimg|titleonseparatediv|notzigzag|amphidetitle|amphideimg)\\]\\]",
            Pattern.CASE_INSENSITIVE);
    public boolean ampHideImg;
    public boolean ampHideTitle;
    public boolean isNotZigZag;
    public boolean titleInsideImg;
    public boolean titleOnSeparateDiv;
    public boolean titleOnTop;

    public InternalCommand() {
    }

    /**
     * Flags are only ever set: a repeated token counts once, and an absent one leaves false.
     * newtitle sets no flag here; IsNewTitle reads it.
     */
    public InternalCommand(String caller) {
        Matcher m = TOKEN.matcher(caller);
        while (m.find()) {
            switch (m.group(1).toLowerCase()) {
                case "titleontop": titleOnTop = true; break;
                case "titleinsideimg": titleInsideImg = true; break;
                case "titleonseparatediv": titleOnSeparateDiv = true; break;
                case "notzigzag": isNotZigZag = true; break;
                case "amphidetitle": ampHideTitle = true; break;
                case "amphideimg": ampHideImg = true; break;
                default: break;
            }
        }
    }

    /**
     * True when newtitle appears anywhere in s, in any case, not only at the start.
     */
    public boolean IsNewTitle(String s) {
        Matcher m = TOKEN.matcher(s);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase("newtitle")) {
                return true;
            }
        }
        return false;
    }

    public String RemoveCommands(String s) {
        return TOKEN.matcher(s).replaceAll("");
    }
}
