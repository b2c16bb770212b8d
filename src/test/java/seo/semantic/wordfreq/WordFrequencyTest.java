package seo.semantic.wordfreq;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class WordFrequencyTest {

    @Test
    void mainPrintsTheRepeatedWords() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            WordFrequency.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        // "Rossi" and "strana" occur twice among 19 distinct words; every other word once
        assertEquals(new HashSet<>(Arrays.asList("rossi - 10%", "strana - 10%")),
                new HashSet<>(Arrays.asList(out.toString().trim().split("\\R"))));
    }
}
