package gui.intermedio;

import gbase.ArrayString;
import gbase.InfoRet;

import javax.swing.JList;
import javax.swing.JTextField;

/**
 * Form of one package for the repository page: the .deb or .rpm file and the repositories that
 * carry it.
 */
public class GuiAddPackage extends GuiForm {
    String ClassName = "GuiAddPackage";
    final JTextField file = File("Package", "deb", "rpm");
    final JList<String> repos;
    private final EventAddPackage caller;
    private final String note;

    public GuiAddPackage(EventAddPackage caller, String note, ArrayString categories) {
        super("Package");
        this.caller = caller;
        this.note = note;
        this.repos = List("Repositories", categories);
        // The language combo is hidden because the file and the repositories are the same in every
        // language.
        top.setVisible(false);
        Done();
    }

    @Override
    InfoRet Confirm() {
        // Always -1: this form only adds a package and never edits one.
        return caller.Stage2Package(-1, note, file.getText(), Selected(repos));
    }
}
