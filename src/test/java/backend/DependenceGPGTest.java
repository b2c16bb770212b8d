package backend;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class DependenceGPGTest {

    @Test
    void mainPrintsAnArmoredMessage() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            DependenceGPG.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        String text = out.toString().trim();
        assertTrue(text.startsWith("-----BEGIN PGP MESSAGE-----") && text.endsWith("-----END PGP MESSAGE-----"), text);
    }
}
