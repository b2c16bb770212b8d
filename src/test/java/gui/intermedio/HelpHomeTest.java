/*
 * Tests the home page's section editor against a PageInfo. Text and table sections are added
 * through the kind chooser, and a text section is then reopened and edited in one language only.
 * The four form-based kinds (testimonial, card, product, PayPal) must be replaced, not duplicated,
 * when reopened and saved. A generic edit must write back to the section it was opened for, even
 * if the list selection moves while its dialog is open. setUp builds a HelpHome on the Swing
 * thread and refreshes it, so the caps JList shows page.caps and tests select rows there before
 * opening a viewer.
 */
package gui.intermedio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gbase.ArrayString;

import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import theme.PageInfo;

class HelpHomeTest {
    @TempDir
    File dir;
    final PageInfo page = new PageInfo();
    /**
     * The same JList is handed to HelpHome, so selecting a row here picks the section that
     * ButtonContentView opens.
     */
    final JList<String> caps = new JList<>();
    HelpHome home;

    @BeforeEach
    void setUp() throws Exception {
        Ui.Languages();
        Ui.On(() -> {
            home = new HelpHome(page, new JTextField(), new JList<>(), new JButton(), new JButton(), new JButton(),
                new JButton(), caps, new JButton(), new JButton(), new JButton(), new JButton(), new JComboBox<>(),
                new JTextArea(), new JButton());
            home.Refresh();
        });
    }

    @Test
    void addsTextAndTableSectionsInTwoLanguagesAndEditsInPlace() throws Exception {
        Ui.Later(home::ButtonCapsAdd);
        GuiAdd add = Ui.Await(GuiAdd.class);
        Ui.Later(add.kinds.get("Text")::doClick);
        GuiEditText t = Ui.Await(GuiEditText.class);
        Ui.On(() -> {
            // English is typed first; selecting "it" switches the editor to the Italian slot, and
            // the next setText fills that slot, as the two stored values show.
            t.text.setText("Hello\nWorld");
            t.lng.setSelectedItem("it");
            t.text.setText("Ciao\nMondo");
        });
        Ui.Ok(t);
        // The stored value encodes the newline as -newline- and ends with three -> separators.
        assertEquals("Hello-newline-World->->->", page.caps.Get(0).cap.Get("en"));
        assertEquals("Ciao-newline-Mondo->->->", page.caps.Get(0).cap.Get("it"));

        Ui.Later(home::ButtonCapsAdd);
        GuiAdd add2 = Ui.Await(GuiAdd.class);
        Ui.Later(add2.kinds.get("Table")::doClick);
        GuiEditTable tab = Ui.Await(GuiEditTable.class);
        Ui.On(() -> {
            // Cells (0,0) and (1,0) get "a" and "b"; the title is stored between -> separators, as
            // the check on the stored string shows.
            tab.model.setValueAt("a", 0, 0);
            tab.model.setValueAt("b", 1, 0);
            tab.title.setText("Prices");
        });
        Ui.Ok(tab);
        String table = page.caps.Get(1).cap.Get("en");
        assertTrue(table.startsWith("table{") && table.contains("a") && table.contains("b") && table.contains("->Prices->"),
            table);

        Ui.On(() -> caps.setSelectedIndex(0));
        Ui.Later(home::ButtonContentView);
        GuiEditText e = Ui.Await(GuiEditText.class);
        // Reopening section 0 decodes -newline- back into a real line break.
        assertEquals("Hello\nWorld", e.text.getText());
        Ui.On(() -> e.text.setText("Hi"));
        Ui.Ok(e);
        assertEquals(2, page.caps.Size());
        assertEquals("Hi->->->", page.caps.Get(0).cap.Get("en"));
        // Only the English slot changed, and the section count stayed at 2, so the edit replaced
        // the section in place.
        assertEquals("Ciao-newline-Mondo->->->", page.caps.Get(0).cap.Get("it"));
    }

    @Test
    void editingTestimonialCardProductOrPaypalReplacesIt() throws Exception {
        JList<String> list = new JList<>();
        PageInfo sub = new PageInfo();
        HelpPageGeneric[] generic = new HelpPageGeneric[1];
        Ui.On(() -> {
            generic[0] = new HelpPageGeneric(sub, new JTextField(), list, new JButton(), new JButton(), new JButton(),
                new JButton(), new JComboBox<>(), new JTextArea(), new JButton());
            generic[0].Refresh();
        });
        // Both controllers implement EventAdd, so one helper checks the home page and a generic
        // page alike.
        EditKeepsOne(home, home::ButtonContentView, page, caps);
        EditKeepsOne(generic[0], generic[0]::ButtonContentView, sub, list);
    }

    /**
     * For each kind, a Stage2 call with index -1 appends a section, and row 0 is opened with
     * ButtonContentView. The title is changed from "t" to "new" and saved, and the test expects
     * still exactly one section, now holding "->new->". The form's photo and title fields are read
     * with getDeclaredField and no setAccessible, so they must be declared on the form's own class
     * and be visible from this package.
     */
    private void EditKeepsOne(EventAdd c, Runnable view, PageInfo p, JList<String> list) throws Exception {
        String png = Ui.Png(dir, "a.png");
        List<Runnable> adds = List.of(
            () -> c.Stage2Testimonial(-1, "caps", "Ann", Ui.Both("t", "t"), Ui.Both("x", "x"), png),
            () -> c.Stage2WCard(-1, "caps", "Ann", Ui.Both("t", "t"), Ui.Both("x", "x"), "a@b.c", png),
            () -> c.Stage2Object(-1, "caps", Ui.Both("t", "t"), Ui.Both("x", "x"), Ui.Both("1", "1"), png,
                Ui.Both("", ""), Ui.Both("", "")),
            () -> c.Stage2PayPal(-1, "caps", Ui.Both("t", "t"), Ui.Both("x", "x"), Ui.Both("1", "1"),
                Ui.Both("d", "d"), png, new ArrayString(), Ui.Both("", ""), Ui.Both("", ""), Ui.Both("", ""),
                Ui.Both("", "")));
        for (Runnable a : adds) {
            Ui.On(a);
            Ui.On(() -> list.setSelectedIndex(0));
            Ui.Later(view);
            GuiForm f = Ui.Await(GuiForm.class);
            JTextField photo = (JTextField) f.getClass().getDeclaredField("photo").get(f);
            JTextField title = (JTextField) f.getClass().getDeclaredField("title").get(f);
            assertEquals("t", title.getText());
            Ui.On(() -> {
                photo.setText(png);
                title.setText("new");
            });
            Ui.Ok(f);
            assertEquals(1, p.caps.Size());
            assertTrue(p.caps.Get(0).cap.Get("en").contains("->new->"), p.caps.Get(0).cap.Get("en"));
            // Removing the section empties the list again, so the next kind is also at row 0 and
            // the count of 1 still holds.
            Ui.On(() -> p.caps.Kill(0));
        }
    }

    @Test
    void genericEditWritesTheSectionItWasOpenedFor() throws Exception {
        Ui.On(() -> {
            // Both calls pass -1 and append, so the video becomes section 0 and the caption
            // section 1.
            home.Stage2Video(-1, "caps", "/v.mp4", Ui.Both("clip", "clip"), Ui.Both("", ""), Ui.Both("", ""));
            home.Stage2Cap(-1, "caps", "", Ui.Both("other", "other"), Ui.Both("", ""), Ui.Both("", ""));
            caps.setSelectedIndex(0);
        });
        Ui.Later(home::ButtonContentView);
        GuiEditGeneric g = Ui.Await(GuiEditGeneric.class);
        Ui.On(() -> {
            // The selection moves to row 1 while the dialog is open; the save must still go to
            // section 0.
            caps.setSelectedIndex(1);
            g.text.setText("edited");
        });
        Ui.Ok(g);
        assertEquals("edited", page.caps.Get(0).cap.Get("en"));
        assertEquals("other->->->", page.caps.Get(1).cap.Get("en"));
    }
}
