// Stand-in for the base library's gbase.XML, written for this project from its callers.
package gbase;

/**
 * Reads the tag text the project writes, such as "<name>\nvalue\n</name>", nested. Values are
 * not escaped by the writers, so an element's content runs to its own matching closing tag and
 * whatever markup is inside (HTML of a text section) is kept as it is. A missing element gives an
 * empty XML, whose readers return their defaults.
 */
public class XML {
    String ClassName = "XML";
    private final String text; // null when the element is missing

    public XML(String text) {
        this.text = text;
    }

    /**
     * The first element named tag among the direct children: a child of another name is skipped
     * whole, so tags inside it are never matched at this level.
     */
    public XML Sub(String tag) {
        if (text == null)
            return new XML(null);
        int pos = 0;
        while (true) {
            int open = text.indexOf('<', pos);
            if (open == -1)
                return new XML(null);
            int close = text.indexOf('>', open);
            if (close == -1)
                return new XML(null);
            String name = text.substring(open + 1, close);
            pos = close + 1;
            if (name.isEmpty() || name.startsWith("/") || !name.matches("[^\\s<>/!?]+"))
                continue;
            int end = MatchingClose(name, pos);
            if (name.equals(tag))
                return new XML(end == -1 ? null : text.substring(pos, end));
            if (end != -1)
                pos = end + name.length() + 3;
        }
    }

    /** Index of the "</name>" that closes an element opened just before from, or -1. */
    private int MatchingClose(String name, int from) {
        String openTag = "<" + name + ">";
        String closeTag = "</" + name + ">";
        int depth = 1;
        int pos = from;
        while (true) {
            int c = text.indexOf(closeTag, pos);
            if (c == -1)
                return -1;
            int o = text.indexOf(openTag, pos);
            if (o != -1 && o < c) {
                depth++;
                pos = o + openTag.length();
            } else {
                depth--;
                if (depth == 0)
                    return c;
                pos = c + closeTag.length();
            }
        }
    }

    public boolean SubExist(String tag) {
        return Sub(tag).text != null;
    }

    public boolean toBool(boolean def) {
        if (text == null)
            return def;
        String t = text.trim();
        if (t.equalsIgnoreCase("true"))
            return true;
        if (t.equalsIgnoreCase("false"))
            return false;
        return def;
    }

    public int toInt(int def) {
        InfoRetInt ret = toRetInt();
        return ret.noFault() ? ret.retVar : def;
    }

    public InfoRetInt toRetInt() {
        InfoRetInt ret = new InfoRetInt();
        if (text == null)
            ret.ReturnInit(ClassName, "toRetInt", "missing element", false);
        else
            try {
                ret.retVar = Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                ret.ReturnInit(ClassName, "toRetInt", "not a number [" + text.trim() + "]", false);
            }
        return ret;
    }

    public InfoRetLong toRetLong() {
        InfoRetLong ret = new InfoRetLong();
        if (text == null)
            ret.ReturnInit(ClassName, "toRetLong", "missing element", false);
        else
            try {
                ret.retVar = Long.parseLong(text.trim());
            } catch (NumberFormatException e) {
                ret.ReturnInit(ClassName, "toRetLong", "not a number [" + text.trim() + "]", false);
            }
        return ret;
    }

    /** The element's text, or def when it is missing. */
    public String toString(String def) {
        return text == null ? def : toString();
    }

    /**
     * The element's text without the line break the writers put after the opening tag and before
     * the closing one; "" when the element is missing.
     */
    @Override
    public String toString() {
        if (text == null)
            return "";
        String t = text;
        if (t.startsWith("\r\n"))
            t = t.substring(2);
        else if (t.startsWith("\n"))
            t = t.substring(1);
        if (t.endsWith("\r\n"))
            t = t.substring(0, t.length() - 2);
        else if (t.endsWith("\n"))
            t = t.substring(0, t.length() - 1);
        return t;
    }
}
