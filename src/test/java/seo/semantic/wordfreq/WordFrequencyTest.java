/*
 * Checks that WordFrequency.main prints only the words that repeat, each with its percentage, and
 * that Analisys lowercases words and gives each its share of all the words. The main output is
 * compared as a set, so the order of equal shares does not matter.
 */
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
            // 2 of 21 words is about 9.5 percent, printed as 9, so the share is cut down to a
            // whole number, not rounded up.
            WordFrequency.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        // "Rossi" and "strana" occur twice among 21 words; every other word once
        assertEquals(new HashSet<>(Arrays.asList("rossi - 9%", "strana - 9%")),
                new HashSet<>(Arrays.asList(out.toString().trim().split("\\R"))));
    }

    @Test
    void eachWordGetsItsShareOfAllTheWordsWhateverItsCase() {
        // "Casa" and "casa" count as one word: 3 of 4 words is 75 percent and "mare", 1 of 4, is
        // 25 percent, listed by largest share first.
        assertEquals("casa - 75%\nmare - 25%", new WordFrequency().Analisys("Casa casa casa mare", 0, false).toString());
    }
}
