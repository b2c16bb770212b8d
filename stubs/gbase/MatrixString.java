// Stand-in for the base library's gbase.MatrixString, written for this project from its callers.
package gbase;

import java.util.regex.Pattern;

/**
 * A table of texts. Its text form puts rowSep between rows and colSep between the cells of a row
 * (the project uses ";;;;" and ",,,,"); rows may have different lengths.
 */
public class MatrixString {
    String ClassName = "MatrixString";
    private final String[][] cells;

    /** An empty text gives no rows; empty cells are kept. */
    public MatrixString(String text, String rowSep, String colSep) {
        String[] rows = text.isEmpty() ? new String[0] : text.split(Pattern.quote(rowSep), -1);
        cells = new String[rows.length][];
        for (int r = 0; r < rows.length; r++)
            cells[r] = rows[r].split(Pattern.quote(colSep), -1);
    }

    public MatrixString(String[][] cells) {
        this.cells = cells;
    }

    public String[][] toArray() {
        return cells;
    }

    /**
     * An HTML table: the first row as header cells (th), the others as td. attributes is added
     * as is to the table tag, css is its class; an empty one is left out. Cell texts are HTML.
     */
    public String toHtml(String attributes, String css) {
        StringBuilder sb = new StringBuilder("<table");
        if (!css.isEmpty())
            sb.append(" class=\"").append(css).append('"');
        if (!attributes.isEmpty())
            sb.append(' ').append(attributes);
        sb.append(">\n");
        for (int r = 0; r < cells.length; r++) {
            String tag = r == 0 ? "th" : "td";
            sb.append("<tr>");
            for (String cell : cells[r])
                sb.append('<').append(tag).append('>').append(cell).append("</").append(tag).append('>');
            sb.append("</tr>\n");
        }
        return sb.append("</table>\n").toString();
    }

    public String toString(String rowSep, String colSep) {
        StringBuilder sb = new StringBuilder();
        for (int r = 0; r < cells.length; r++) {
            if (r > 0)
                sb.append(rowSep);
            sb.append(String.join(colSep, cells[r]));
        }
        return sb.toString();
    }
}
