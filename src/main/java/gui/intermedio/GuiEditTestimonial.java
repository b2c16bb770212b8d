package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Form of a testimonial, stored as testimonial{key->name->title->text} with its photo: the name,
 * the title and text per language, and the photo (picked again when editing).
 */
public class GuiEditTestimonial extends GuiForm {
    String ClassName = "GuiEditTestimonial";
    final JTextField name = Field("Name", null);
    final JTextField title = Field("Title", "title");
    final JTextArea text = Area("Text", "text");
    final JTextField photo = File("Photo", "jpg", "jpeg", "png", "svg");
    private final EventAddTestimonial caller;
    private final String note;

    public GuiEditTestimonial(EventAddTestimonial caller, String note) {
        super("Testimonial");
        this.caller = caller;
        this.note = note;
        Done();
    }

    public void Show(TString cap, int index) {
        this.index = index;
        // Field 0 (key) and field 1 (name) are not per language. Title is field 2 and text is
        // field 3.
        Fill(cap, "testimonial", null, null, "title", "text");
        // The name is read from the first language, as it is the same in all.
        name.setText(Part(cap, "testimonial", 1));
        setVisible(true);
    }

    @Override
    InfoRet Confirm() {
        // photo is "" unless a file was picked in this window.
        return caller.Stage2Testimonial(index, note, name.getText(), T("title"), T("text"), photo.getText());
    }
}
