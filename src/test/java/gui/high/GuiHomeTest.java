/*
 * Drives GuiHome end to end. One test saves a project and reopens it from the recent menu,
 * checking that languages, font, texts, the AMP flag and the logo return. Another edits the home
 * title, a gallery category and a section, then reopens the project with Open. The last checks
 * that opening a folder with no project shows a message and leaves the window as it was. user.home
 * points at a temp folder during the save and reopen tests and is restored in finally.
 */
package gui.high;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.intermedio.GuiEditPhoto;
import gui.intermedio.Ui;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiHomeTest {

    @Test
    void savedProjectComesBackFromOpenRecent(@TempDir Path tmp) throws Exception {
        String home = System.getProperty("user.home");
        // Anything GuiHome stores under the home folder, such as the recent list read back below,
        // lands in the temp folder instead of the real one.
        System.setProperty("user.home", tmp.toString());
        try {
            String logo = Ui.Png(tmp.toFile(), "logo.png");
            String folder = tmp + "/site/";
            // Arrays let the lambdas hand windows and values back to the test body.
            GuiHome[] w = new GuiHome[2];
            String[] langs = new String[1];
            Ui.On(() -> {
                w[0] = new GuiHome();
                w[0].lngAll.setSelectedItem("italian");
                // Adds italian to the chosen languages; it must come back as the last one in the
                // list.
                w[0].lngAdd.doClick();
                w[0].font.setSelectedIndex(3);
                w[0].text.get("title").setText("Bakery");
                w[0].text.get("url").setText("https://bakery.example.org/");
                // Unchecked so the reopened window can show that a false flag is kept.
                w[0].check.get("useAMP").setSelected(false);
            });
            // The logo button opens a GuiEditPhoto chooser, where the test selects the PNG made
            // above and approves it.
            Ui.Later(w[0].logo::doClick);
            GuiEditPhoto pick = Ui.Await(GuiEditPhoto.class);
            Ui.On(() -> {
                pick.chooser.setSelectedFile(new File(logo));
                pick.chooser.approveSelection();
            });
            Ui.On(() -> {
                // Set directly so Save writes to the temp folder without a folder dialog.
                w[0].projectFolder = folder;
                assertTrue(w[0].Save().noFault());
                langs[0] = w[0].helpLanguage.LanguageSelected().toString(",");
                w[0].dispose();
                // A second window stands for the program started again.
                w[1] = new GuiHome();
                // The recent menu is rebuilt from the saved list, and item 0 is the project just
                // saved.
                w[1].RenderRecent();
                w[1].recentMenu.getItem(0).doClick();
            });
            GuiHome b = w[1];
            assertEquals(folder, b.projectFolder);
            assertTrue(langs[0].endsWith(",italian"));
            assertEquals(langs[0], b.helpLanguage.LanguageSelected().toString(","));
            assertEquals(w[0].font.getSelectedItem(), b.font.getSelectedItem());
            assertEquals("Bakery", b.text.get("title").getText());
            assertEquals("https://bakery.example.org/", b.text.get("url").getText());
            assertFalse(b.check.get("useAMP").isSelected());
            assertEquals("logo.png", b.logoName.getText());
            // Choosing the logo copies the file into the project folder.
            assertTrue(new File(folder + "logo.png").isFile());
            Ui.On(b::dispose);
        } finally {
            System.setProperty("user.home", home);
        }
    }

    @Test
    void tabsEditThePagesThatComeBackOnOpen(@TempDir Path tmp) throws Exception {
        String home = System.getProperty("user.home");
        System.setProperty("user.home", tmp.toString());
        try {
            String folder = tmp + "/site/";
            GuiHome[] w = new GuiHome[2];
            Ui.On(() -> {
                w[0] = new GuiHome();
                w[0].homeTitle.setText("Home");
                // Confirms the typed home title; the gallery and its category Sea are added next.
                w[0].homeSetTitle.doClick();
                w[0].addGallery.doClick();
                w[0].catName.setText("Sea");
                w[0].catAdd.doClick();
            });
            Ui.Later(w[0].homeCapsAdd::doClick);
            Ui.AddText("Hello", "World");
            Ui.On(() -> {
                w[0].projectFolder = folder;
                assertTrue(w[0].Save().noFault());
                w[0].dispose();
                w[1] = new GuiHome();
                assertTrue(w[1].Open(folder).noFault());
            });
            GuiHome b = w[1];
            String lng = b.helpLanguage.LanguageSelected().Get(0);
            // The two texts are joined by -newline- and followed by the empty trailing fields.
            assertEquals("Hello-newline-World->->->", b.pages.Get("index").caps.Get(0).cap.Get(lng));
            assertEquals(1, b.homeCaps.getModel().getSize());
            assertEquals("Home", b.homeTitle.getText());
            // Reopening restores which tabs are enabled: tab 3 on, tab 4 off.
            assertTrue(b.tabs.isEnabledAt(3));
            assertFalse(b.tabs.isEnabledAt(4));
            assertEquals("Sea", b.cats.getModel().getElementAt(0));
            Ui.On(b::dispose);
        } finally {
            System.setProperty("user.home", home);
        }
    }

    @Test
    void folderWithNoProjectGivesAMessage(@TempDir Path tmp) throws Exception {
        GuiHome[] w = new GuiHome[1];
        Ui.On(() -> {
            w[0] = new GuiHome();
            w[0].text.get("title").setText("Kept");
            // Open fails on a folder with no project, the text already typed stays, and
            // projectFolder stays null.
            assertFalse(w[0].Open(tmp.toString()).noFault());
        });
        assertTrue(Ui.Message().startsWith("No project could be read from " + tmp));
        assertEquals("Kept", w[0].text.get("title").getText());
        assertNull(w[0].projectFolder);
        Ui.On(w[0]::dispose);
    }
}
