package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Form of a business card, stored as wcard{key->name->title->message->contact} with its photo: the
 * name, the title and message per language, the contact (an e-mail, a "+" phone number or a
 * Skype name) and the photo (picked again when editing).
 */
public class GuiEditWcard extends GuiForm {
    String ClassName = "GuiEditWcard";
    final JTextField name = Field("Name", null);
    final JTextField title = Field("Title", "title");
    final JTextArea message = Area("Message", "message");
    final JTextField contact = Field("Contact (e-mail, +phone or Skype)", null);
    final JTextField photo = File("Photo", "jpg", "jpeg", "png", "svg");
    private final EventAddWcard caller;
    private final String note;

    public GuiEditWcard(EventAddWcard caller, String note) {
        super("Business card");
        this.caller = caller;
        this.note = note;
        Done();
    }

    public void Show(TString cap, int index) {
        this.index = index;
        // Field 0 is the key, 1 name, 2 title, 3 message and 4 contact. Only title and message are
        // per language.
        Fill(cap, "wcard", null, null, "title", "message");
        // Name and contact are read from the first language, as they are the same in all.
        name.setText(Part(cap, "wcard", 1));
        contact.setText(Part(cap, "wcard", 4));
        setVisible(true);
    }

    @Override
    InfoRet Confirm() {
        // photo is "" unless a file was picked in this window.
        return caller.Stage2WCard(index, note, name.getText(), T("title"), T("message"), contact.getText(),
            photo.getText());
    }
}
