/*
 * Runs LDAFrequency.main with standard output captured and expects two lines, calcio with score
 * 150 before vela with 100, the highest score first.
 */
package seo.semantic.ldafreq;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class LDAFrequencyTest {

    @Test
    void mainPrintsBothArgumentsHighestScoreFirst() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            LDAFrequency.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        // Carriage returns are removed so the check also holds where lines end with \r\n.
        assertEquals("calcio score:150\nvela score:100", out.toString().trim().replace("\r", ""));
    }
}
