/*
 * Checks that Optimize drops leading indentation, blank lines and HTML comments from the page. The
 * PHP block and the bodies of pre and textarea are kept verbatim. Script lines lose only their
 * indentation and blank lines, so the // text inside a string literal stays. With ext.compression
 * false, the page comes back byte for byte.
 */
package seo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import theme.ArrayPage;

class CompressorPageTest {

    private static final String PAGE = "<?php\n  // keep me\n  $a = 1;\n\n?>\n<!DOCTYPE html>\n<html>\n  <head>\n  <!-- a <script> comment -->\n  </head>\n"
            + "  <body>\n\n    <p>one\n    two</p>\n    <pre>\n  a\n\n    b\n</pre>\n"
            + "  <script>\n    // Automatic Slideshow\n    var s = \"a  // not a comment\";\n\n    var n = 1;\n  </script>\n"
            + "  <textarea>\n  x\n</textarea>\n  </body>\n</html>\n";

    @Test
    void shrinksTheHtmlAndKeepsPhpPreTextareaAndScriptLines() {
        ArrayPage ext = new ArrayPage();
        CompressorPage page = new CompressorPage(PAGE).Optimize(ext);
        assertEquals("<?php\n  // keep me\n  $a = 1;\n\n?>\n<!DOCTYPE html>\n<html>\n<head>\n</head>\n<body>\n<p>one\ntwo</p>\n<pre>\n  a\n\n    b\n</pre>\n"
                + "<script>\n// Automatic Slideshow\nvar s = \"a  // not a comment\";\nvar n = 1;\n</script>\n"
                + "<textarea>\n  x\n</textarea>\n</body>\n</html>\n", page.toString());
        assertEquals(page.toString(), page.toStringBuilder().toString());
        // Removing indentation and blank lines from this input saves more than 10 percent.
        assertTrue(page.PercentCompressCompare() > 10);

        ext.compression = false;
        // A fresh CompressorPage is built, so the output depends only on the flag.
        assertEquals(PAGE, new CompressorPage(PAGE).Optimize(ext).toString());
    }
}
