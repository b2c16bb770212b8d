/*
 * Tests how InternalCommand reads [[...]] flags from a line and removes them, how ElementText
 * splits a [[newtitle]] text into title and message, and how Static hands out alternating left and
 * right positions.
 */
package theme.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InternalCommandTest {

    @Test
    void readsAndRemovesTheCommandsOfALine() {
        // The flags are separated by a space and a tab. RemoveCommands must strip them along with
        // that whitespace and keep the tag text, while unknown [[...]] and single brackets stay as
        // they are.
        String line = "photo{sea->Title->More->https://x.example} [[TitleOnTop]][[amphideimg]]\t[[notzigzag]]";
        InternalCommand cmd = new InternalCommand(line);
        assertTrue(cmd.titleOnTop && cmd.ampHideImg && cmd.isNotZigZag);
        assertFalse(cmd.titleInsideImg || cmd.titleOnSeparateDiv || cmd.ampHideTitle);
        assertEquals("photo{sea->Title->More->https://x.example}", cmd.RemoveCommands(line));
        assertEquals("a [[unknown]] [b]", cmd.RemoveCommands("a [[unknown]] [b]"));
        assertFalse(new InternalCommand().titleOnTop);

        assertFalse(cmd.IsNewTitle(line));
        // The text before [[newtitle]] becomes the title with its trailing space trimmed, and the
        // <br> after it is dropped from the message.
        ElementText text = new ElementText("Team [[newtitle]]<br>We are three");
        assertTrue(text.isCmdTitle);
        assertEquals("Team", text.title);
        assertEquals("We are three", text.msg);
    }

    @Test
    void positionsAlternateFromLeftAfterReset() {
        // Traced: after ResetStatic, s gives left; a new Static then gives right, and s gives left
        // again, so the alternation is shared by all instances rather than kept per object.
        Static s = new Static();
        s.GetNewPosition();
        s.ResetStatic();
        assertEquals("left", s.GetNewPosition());
        assertEquals("right", new Static().GetNewPosition());
        assertEquals("left", s.GetNewPosition());
    }
}
