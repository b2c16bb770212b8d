/*
 * Captures standard output while Sitemap.main runs and checks that it prints an ISO-8601 date-time
 * with offset, within a minute of now; System.out is restored in finally even if main throws.
 */
package seo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.OffsetDateTime;

import org.junit.jupiter.api.Test;

class SitemapTest {

    @Test
    void mainPrintsTheTimeInW3cFormat() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Sitemap.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        OffsetDateTime printed = OffsetDateTime.parse(out.toString().trim());
        // The 60-second margin allows for the time between the print and this check.
        assertTrue(Math.abs(printed.toEpochSecond() - OffsetDateTime.now().toEpochSecond()) < 60, printed.toString());
    }
}
