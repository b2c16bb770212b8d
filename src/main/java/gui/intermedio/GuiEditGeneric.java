package gui.intermedio;

import gbase.InfoRet;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Raw editor of a section's text in the current language, for the kinds that have no form of
 * their own (photo, video, download, image compare).
 */
public class GuiEditGeneric extends GuiForm {
    String ClassName = "GuiEditGeneric";
    final JTextArea text = new JTextArea(8, 40);
    private final EventAddGeneric caller;
    private final String note;

    public GuiEditGeneric(EventAddGeneric caller, String note) {
        super("Section");
        this.caller = caller;
        this.note = note;
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        Row("Text", new JScrollPane(text));
        // The language combo is hidden because the area holds the single text given to Show, not
        // one text per language.
        top.setVisible(false);
        Done();
    }

    public void Show(String text, int index) {
        // Kept for Confirm; when Show was never called it stays -1, so Confirm adds a new section.
        this.index = index;
        this.text.setText(text);
        setVisible(true);
    }

    @Override
    InfoRet Confirm() {
        return caller.Stage2Generic(index, note, text.getText());
    }
}
