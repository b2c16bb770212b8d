/*
 * Checks that MatrixString splits a text into rows and cells by the given separators. The first
 * row renders as table headers and the rest as data rows, and toString rebuilds the text with any
 * separators.
 */
package gbase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MatrixStringTest {
    /**
     * The trailing ",,,," after Cake leaves an empty last cell, which shows as an empty td and as
     * a trailing "|".
     */
    private static final String TEXT = "Name,,,,Price;;;;Tea,,,,3;;;;Cake,,,,";

    @Test
    void toHtmlMakesHeaderThenRows() {
        assertEquals("<table class=\"w3-table w3-striped\">\n"
                + "<tr><th>Name</th><th>Price</th></tr>\n"
                + "<tr><td>Tea</td><td>3</td></tr>\n"
                + "<tr><td>Cake</td><td></td></tr>\n"
                + "</table>\n",
                new MatrixString(TEXT, ";;;;", ",,,,").toHtml("", "w3-table w3-striped"));
    }

    @Test
    void toStringGivesTheTextBack() {
        assertEquals(TEXT, new MatrixString(TEXT, ";;;;", ",,,,").toString(";;;;", ",,,,"));
        assertEquals("Name|Price\nTea|3\nCake|", new MatrixString(TEXT, ";;;;", ",,,,").toString("\n", "|"));
    }
}
