/*
 * Drives a gallery editor through its Swing dialogs. It creates two categories, then tries to add
 * one photo twice: first as a GIF, which is refused with a message while the dialog stays open and
 * nothing is stored, then as a PNG, which is stored with its category and caption and listed.
 * Controller calls and field edits run on the Swing thread through Ui.On, while actions that open
 * a modal dialog are queued with Ui.Later so that the test thread can wait for the window with
 * Ui.Await.
 */
package gui.intermedio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import theme.PageInfo;

class HelpGalleryTest {
    @TempDir
    File dir;

    @Test
    void addsCategoriesAndAPhotoRefusingAGif() throws Exception {
        Ui.Languages();
        PageInfo page = new PageInfo();
        JTextField catName = new JTextField();
        JList<String> cats = new JList<>();
        JList<String> photos = new JList<>();
        // A one-slot array lets the lambda hand back the controller built on the Swing thread,
        // since a local captured by a lambda must be effectively final.
        HelpGallery[] g = new HelpGallery[1];
        Ui.On(() -> {
            g[0] = new HelpGallery(page, new JTextField(), catName, cats, new JButton(), new JButton(), new JButton(),
                new JButton(), photos, new JButton(), new JButton(), new JButton(), new JButton(), new JComboBox<>(),
                new JTextArea(), new JButton(), new JButton());
            g[0].Refresh();
            catName.setText("Sea");
            g[0].ButtonMenuAdd();
            catName.setText("Hills");
            g[0].ButtonMenuAdd();
        });
        assertEquals(2, cats.getModel().getSize());

        // Queued and not run with Ui.On, because the add dialog is modal and invokeAndWait would
        // block until it closed.
        Ui.Later(g[0]::ButtonCapsAdd);
        GuiAddGallery add = Ui.Await(GuiAddGallery.class);
        Ui.On(() -> {
            add.photo.setText(new File(dir, "a.gif").getPath());
            add.caption.setText("Waves");
            // Index 1 picks "Hills", the second category added, which is the category the stored
            // photo is expected to carry.
            add.categories.setSelectedIndex(1);
        });
        Ui.Ok(add);
        assertTrue(Ui.Message().contains("Are accepted only jpg,png,svg format"));
        assertTrue(add.isShowing());
        assertEquals(0, page.photos.Size());

        String png = Ui.Png(dir, "a.png");
        Ui.On(() -> add.photo.setText(png));
        Ui.Ok(add);
        assertEquals(1, page.photos.Size());
        assertEquals("Hills", page.photos.Get(0).GetCategory().toString(","));
        // The caption is read back under "it", one of the two languages that Ui.Languages sets.
        assertEquals("Waves", page.caps.Get(0).cap.Get("it"));
        assertEquals(1, photos.getModel().getSize());
    }
}
