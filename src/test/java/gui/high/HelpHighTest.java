/*
 * Tests HelpHigh, the editor of sub-pages under a parent page, through the Swing components it is
 * given. Each test starts from setUp, which adds the page about, labelled About us, under index
 * and selects it. The tests add a section to it, add a page with labels in two languages, relabel
 * it in one language and remove it.
 */
package gui.high;

import static org.junit.jupiter.api.Assertions.assertEquals;

import backend.TString;

import gui.intermedio.Ui;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import theme.ArrayPage;
import theme.PageInfo;

class HelpHighTest {
    final ArrayPage pages = new ArrayPage();
    final JList<String> pagesList = new JList<>();
    final JTextField title = new JTextField();
    final JComboBox<String> lng = new JComboBox<>();
    HelpHigh high;

    @BeforeEach
    void setUp() throws Exception {
        Ui.Languages();
        PageInfo index = new PageInfo();
        index.name = "index";
        pages.Add(index);
        pages.menus.Add(new TString(), "index");
        Ui.On(() -> {
            // Only pagesList, title and lng are kept by the test; the other components are fresh
            // ones that the test never drives.
            high = new HelpHigh("", pages, pagesList, new JComboBox<>(), title, new JList<>(), new JButton(),
                new JButton(), new JButton(), new JButton(), lng, new JTextArea(), new JButton(),
                new JButton());
            high.Render();
            title.setText("About us");
            high.ButtonPageAdd("about", "index");
            pagesList.setSelectedIndex(0);
            // Selecting the new row makes about the page that the later buttons act on.
            high.ClickMenuSelect();
        });
    }

    @Test
    void addsASubPageAndASectionToIt() throws Exception {
        // The list shows the sub-page about, not its parent index.
        assertEquals("about", pagesList.getModel().getElementAt(0));
        assertEquals("About us", pages.menus.GetShow(pages.menus.IndexOf("about")).Get("en"));
        Ui.Later(high::ButtonCapsAdd);
        Ui.AddText("Who", "We are");
        assertEquals("Who-newline-We are->->->", pages.Get("about").caps.Get(0).cap.Get("en"));
        // The section goes only to the selected sub-page; index still has none.
        assertEquals(0, pages.Get("index").caps.Size());
    }

    @Test
    void keepsTheLabelOfEachLanguageOfThePageToAdd() throws Exception {
        Ui.On(() -> {
            // With no row selected, the label typed in en is kept when switching to it, and then
            // the Italian label is typed.
            pagesList.clearSelection();
            title.setText("Staff");
            lng.setSelectedItem("it");
            high.ComboLanguage();
            title.setText("Personale");
            high.ButtonPageAdd("staff", "index");
        });
        TString label = pages.menus.GetShow(pages.menus.IndexOf("staff"));
        assertEquals("Staff", label.Get("en"));
        assertEquals("Personale", label.Get("it"));
    }

    @Test
    void setTitleChangesTheMenuLabelOfTheSelectedSubPageInOneLanguage() throws Exception {
        Ui.On(() -> {
            // Reloads the selected page's title before switching language, so only the it label
            // changes and en keeps About us.
            title.setText("");
            high.ClickMenuSelect();
            lng.setSelectedItem("it");
            high.ComboLanguage();
            title.setText("Chi siamo");
            high.ButtonPageUpdateTitle();
        });
        TString label = pages.menus.GetShow(pages.menus.IndexOf("about"));
        assertEquals("About us", label.Get("en"));
        assertEquals("Chi siamo", label.Get("it"));
    }

    @Test
    void removesTheSelectedSubPageWithItsMenuEntry() throws Exception {
        Ui.On(high::ButtonPageKill);
        // Only index is left, the menu entry is gone (IndexOf gives -1) and the list is empty.
        assertEquals(1, pages.Size());
        assertEquals(-1, pages.menus.IndexOf("about"));
        assertEquals(0, pagesList.getModel().getSize());
    }
}
