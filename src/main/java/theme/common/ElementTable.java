/*
 * Turns one table{...} markup line into a data table with an optional caption, note and button
 * link, rendered as HTML or AMP, plus table CSS. The parsing constructor keeps the matrix text raw
 * in smatrix. Each render call rebuilds a MatrixString from it and uses that to produce the table
 * markup. Page settings choose the striped, centred, scrolling and underlined variants.
 */
package theme.common;

import gbase.ArrayString;
import gbase.MatrixString;

import theme.ArrayPage;
import theme.CommonThemesFunctions;

public class ElementTable
{

    private final String ClassName = "ElementTable";
    private final CommonThemesFunctions CTF;
    public String title;
    public String msg;
    public String smatrix;
    public String link;
    public String url;
    public static String externalCss = "";
    /**
     * Sixth part of the line, filled in only when that part is given.
     */
    public String scheme;

    public ElementTable()
    {
        CTF = new CommonThemesFunctions();
        title = "";
        msg = "";
        smatrix = "";
        link = "";
        url = "";
        scheme = "";
    }

    public ElementTable(String caller)
    {
        CTF = new CommonThemesFunctions();
        title = "";
        msg = "";
        smatrix = "";
        link = "";
        url = "";
        scheme = "";

        // Parts after "table{" are positional: matrix, title, message, link text, url, scheme.
        // Trailing parts may be left off, e.g. "table{m->Prices}" sets only smatrix and title.
        if ((caller.startsWith("table{")) && (caller.endsWith("}")))
        {
            caller = caller.substring("table".length() + 1);
            caller = caller.substring(0, caller.length() - 1);
            ArrayString items = new ArrayString(caller, "->");
            if (items.Size() >= 1)
            {
                if (items.Size() >= 2)
                {
                    title = items.Get(1);
                }
                if (items.Size() >= 3)
                {
                    msg = items.Get(2);
                }
                // Link text and url are taken together, so a line with four parts gets no link.
                if (items.Size() >= 5)
                {
                    link = items.Get(3);
                    url = items.Get(4);
                }
                if (items.Size() >= 6)// scheme of page
                {
                    scheme = items.Get(5);
                }
                // Reached only when splitting gave at least one part, so an unparsed line leaves
                // smatrix empty.
                smatrix = items.Get(0);
            }
        }
    }

    public boolean ExistMsg()
    {
        return !msg.isEmpty();
    }

    public boolean ExistTitle()
    {
        return !title.isEmpty();
    }

    public boolean ExistLink()
    {
        return !url.isEmpty();
    }

    public String AMP(ArrayPage ext)
    {
        StringBuilder sb = new StringBuilder();
        // The matrix is rebuilt on every call from smatrix, split using ";;;;" and ",,,,".
        MatrixString matrix = new MatrixString(smatrix, ";;;;", ",,,,");
        if (ExistTitle())
        {
            sb.append(title).append("<br>\n");
        }
        // AMP tables get no CSS classes, so striping and centring apply only to HTML output.
        String css = "";
        if (ext.resposivetable)
        {
            // With resposivetable set, the table sits inside a div that scrolls sideways.
            sb.append("<div style=\"overflow-x:auto;\">");
            sb.append(matrix.toHtml("", css));
            sb.append("</div>");
        } else
        {
            sb.append(matrix.toHtml("", css));
        }

        if (ExistMsg())
        {
            sb.append("<br><i>\n").append(msg).append("</i>\n");
        }
        if (ExistLink())
        {
            sb.append("<br><a href=\"").append(url).append("\"><button class=\"w3-button w3-black w3-section\">").append(link).append("</button></a>\n");
        }
        return sb.toString();
    }

    public String HTML(ArrayPage ext)
    {
        StringBuilder sb = new StringBuilder();
        MatrixString matrix = new MatrixString(smatrix, ";;;;", ",,,,");
        if (ExistTitle())
        {
            sb.append(title).append("<br>\n");
        }

        // Classes are added with trailing spaces and then trimmed, e.g. striped plus centred gives
        // "w3-table w3-striped w3-centered".
        String css = "w3-table ";
        if (ext.tableStriped)
        {
            css += "w3-striped ";
        }
        if (ext.tableCentred)
        {
            css += "w3-centered ";
        }
        css = css.trim();
        if (ext.resposivetable)
        {
            sb.append("<div style=\"overflow-x:auto;\">");
            sb.append(matrix.toHtml("", css));
            sb.append("</div>");
        } else
        {
            sb.append(matrix.toHtml("", css));
        }

        if (ExistMsg())
        {
            sb.append("<br><i>\n").append(msg).append("</i>\n");
        }
        if (ExistLink())
        {
            sb.append("<br><a href=\"").append(url).append("\"><button class=\"w3-button w3-black w3-section\">").append(link).append("</button></a>\n");
        }
        return sb.toString();
    }

    /**
     * Returns the same rules for every table. tableUnderline adds a light bottom border to each
     * cell.
     */
    public String CSS(ArrayPage ext)
    {
        if (ext.tableUnderline)
        {
            return "table{border-collapse: collapse;width: 100%;}\n"
                    + "th,td{padding: 8px;text-align: left;border-bottom: 1px solid #ddd}\n";
        } else
        {
            return "table{border-collapse: collapse;width: 100%;}\n"
                    + "th,td{padding: 8px;text-align: left}\n";
        }
    }
}
