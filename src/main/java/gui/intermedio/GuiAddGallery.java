package gui.intermedio;

import gbase.ArrayString;
import gbase.InfoRet;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Form of one gallery photo: the picture, its caption per language and the gallery categories it
 * is shown in (the first one is chosen to start with).
 */
public class GuiAddGallery extends GuiForm {
    String ClassName = "GuiAddGallery";
    /**
     * Field initialisers run after super(), so the rows appear as photo, caption and then the
     * categories list added by the constructor.
     */
    final JTextField photo = File("Photo", "jpg", "jpeg", "png", "svg");
    final JTextArea caption = Area("Caption", "caption");
    final JList<String> categories;
    private final EventAddGallery caller;
    private final String note;

    public GuiAddGallery(EventAddGallery caller, String note, ArrayString categories) {
        super("Gallery photo");
        this.caller = caller;
        this.note = note;
        this.categories = List("Categories", categories);
        // With no categories this does nothing, and no category is selected.
        this.categories.setSelectedIndex(0);
        Done();
    }

    @Override
    InfoRet Confirm() {
        return caller.Stage2Photo(-1, note, photo.getText(), T("caption"), Selected(categories));
    }
}
