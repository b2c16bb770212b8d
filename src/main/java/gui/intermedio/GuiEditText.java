package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import seo.Schema;

/**
 * Form of a text section, stored as text->link->url->scheme: the text (its first line becomes the
 * heading), a button label and url per language, and a schema.org type.
 */
public class GuiEditText extends GuiForm {
    String ClassName = "GuiEditText";
    final JTextArea text = Area("Text (first line: heading)", "text");
    final JTextField link = Field("Button label", "link");
    final JTextField url = Field("Button url", "url");
    final JComboBox<String> scheme = Row("Schema", new JComboBox<>());
    private final EventAddText caller;
    private final String note;

    public GuiEditText(EventAddText caller, String note) {
        super("Text");
        this.caller = caller;
        this.note = note;
        new Schema().GuiSupportSchemes(scheme);
        Done();
    }

    public void Show(TString cap, int index) {
        this.index = index;
        // Text sections have no kind{...} wrapper. Field 0 is text, 1 link, 2 url and 3 scheme.
        Fill(cap, "", "text", "link", "url");
        // The scheme is read from the first language, as it is the same in all.
        scheme.setSelectedItem(Part(cap, "", 3));
        setVisible(true);
    }

    @Override
    InfoRet Confirm() {
        // Line breaks are stored as markers and Part turns them back: "Title\nBody" is stored as
        // "Title-newline-Body".
        return caller.Stage2Cap(index, note, (String) scheme.getSelectedItem(),
            T("text").replaceAll("\n", "-newline-"), T("link"), T("url"));
    }
}
