package gbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class XMLTest {

    @Test
    void readsValuesDefaultsAndNestedTags() {
        // Each value sits on its own lines between its tags. The text before <xml> lies outside
        // every tag that is asked for.
        XML xml = new XML("header\n<xml>\n<page>\n<name>\ninner\n</name>\n<page>\nnested\n</page>\n</page>\n"
                + "<name>\nouter\n</name>\n<n>\n 42 \n</n>\n<big>\n1700000000000\n</big>\n<flag>\nfalse\n</flag>\n"
                + "<bad>\nx\n</bad>\n<empty>\n\n</empty>\n<html>\n<p>a <b>b</b><br></p>\n</html>\n</xml>");
        XML root = xml.Sub("xml");
        // a child's tags are not matched at the parent level, and same-name nesting is balanced
        assertEquals("outer", root.Sub("name").toString());
        assertEquals("inner", root.Sub("page").Sub("name").toString());
        assertEquals("nested", root.Sub("page").Sub("page").toString());
        // unescaped markup inside a value reads back as written
        assertEquals("<p>a <b>b</b><br></p>", root.Sub("html").toString());
        // Spaces around a number are ignored, and default 7 is not used.
        assertEquals(42, root.Sub("n").toInt(7));
        // This value is beyond int range, so it is read with toRetLong.
        assertEquals(1700000000000L, root.Sub("big").toRetLong().retVar);
        assertFalse(root.Sub("flag").toBool(true));
        // a present empty value is not replaced by the default
        assertEquals("", root.Sub("empty").toString("def"));
        // missing or unreadable values give the defaults, or a fault
        assertEquals("def", root.Sub("missing").toString("def"));
        // Sub on a missing tag still gives an object that can be chained, and it reads as an empty
        // string.
        assertEquals("", root.Sub("missing").Sub("deeper").toString());
        // "x" is neither a number nor a boolean, so both reads fall back to their defaults, while
        // toRetInt reports a fault.
        assertEquals(7, root.Sub("bad").toInt(7));
        assertTrue(root.Sub("bad").toBool(true));
        assertFalse(root.Sub("bad").toRetInt().noFault());
        assertFalse(root.Sub("missing").toRetLong().noFault());
        assertTrue(root.SubExist("empty"));
        assertFalse(root.SubExist("missing"));
    }
}
