/*
 * Tests DependenceGPG.main in two settings. Run in-process with standard output captured, it must
 * print a single ASCII-armored PGP message. Run in a child JVM whose PATH is an empty folder, it
 * must exit with 0 and print nothing.
 */
package backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DependenceGPGTest {

    @Test
    void mainPrintsAnArmoredMessage() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes sure everything main prints reaches the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        try {
            DependenceGPG.main(new String[0]);
        } finally {
            // Restored in finally so a failing main does not leave later tests writing into the
            // buffer.
            System.setOut(old);
        }
        String text = out.toString().trim();
        assertTrue(text.startsWith("-----BEGIN PGP MESSAGE-----") && text.endsWith("-----END PGP MESSAGE-----"), text);
    }

    @Test
    void mainPrintsNoPlainTextWhereGpgIsNotInstalled(@TempDir File emptyPath) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), DependenceGPG.class.getName());
        // An empty folder as the whole PATH means no gpg executable can be found.
        pb.environment().put("PATH", emptyPath.getPath());
        // Standard error is discarded, so only standard output is checked for plain text.
        Process p = pb.redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String text = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        assertEquals("", text);
    }
}
