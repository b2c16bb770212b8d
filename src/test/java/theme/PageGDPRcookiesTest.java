/*
 * Runs PageGDPRcookies.main with standard output captured and checks that it prints a whole html
 * document linking back to ./index.php; System.out is restored in finally even if main throws.
 */
package theme;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class PageGDPRcookiesTest {

    @Test
    void mainPrintsTheWholePage() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            PageGDPRcookies.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        String page = out.toString().trim();
        assertTrue(page.startsWith("<html>") && page.endsWith("</html>"), page);
        assertTrue(page.contains("href=\"./index.php\""), page);
    }
}
