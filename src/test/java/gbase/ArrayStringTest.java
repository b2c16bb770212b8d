package gbase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ArrayStringTest {

    @Test
    void splitsKeepingEmptyPartsAndPadsToMinSize() {
        ArrayString a = new ArrayString("a->->b->", "->");
        // "a->->b->" splits into "a", "", "b" and "": the empty part in the middle and the one at
        // the end are both kept.
        assertEquals(4, a.Size());
        assertEquals("", a.Get(1));
        assertEquals("a->->b->", a.toString("->"));
        // the separator is literal, not a regular expression
        assertEquals(2, new ArrayString("x.y", ".").Size());
        // an empty text is an empty list, so an empty saved list reads back empty
        assertEquals(0, new ArrayString("", ";").Size());
        // The third argument is a minimum size. Missing parts are padded with empty strings, so
        // two parts become four.
        ArrayString p = new ArrayString("title->label", "->", 4);
        assertEquals(4, p.Size());
        assertEquals("label", p.Get(1));
        assertEquals("", p.Get(3));
        ArrayString e = new ArrayString("", "->", 4);
        assertEquals(4, e.Size());
        assertEquals("", e.Get(0));
        // a longer text is not cut to the minimum
        assertEquals(3, new ArrayString("a,b,c", ",", 2).Size());
    }
}
