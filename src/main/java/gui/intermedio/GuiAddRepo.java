package gui.intermedio;

import gbase.InfoRet;
import gbase.MAC;

import javax.swing.JTextField;

import servicepackages.PackageRepoNewInfo;

/**
 * Form of one apt repository for the repository page: its codename (for example "stable") and its
 * components (for example "main"), as they appear in the "deb" line shown to visitors.
 */
public class GuiAddRepo extends GuiForm {
    String ClassName = "GuiAddRepo";
    final JTextField codename = Field("Codename", null);
    final JTextField components = Field("Components", null);
    private final EventAddRepo caller;
    private final String note;

    public GuiAddRepo(MAC mac, EventAddRepo caller, String note) {
        super("Repository");
        this.caller = caller;
        this.note = note;
        // The language combo is hidden because codename and components are plain fields (null
        // note), the same in every language.
        top.setVisible(false);
        Done();
    }

    @Override
    InfoRet Confirm() {
        PackageRepoNewInfo info = new PackageRepoNewInfo("");
        info.Codename = codename.getText();
        info.Components = components.getText();
        // Always -1: this form only adds a repository and never edits one.
        return caller.Stage2Package(-1, note, info);
    }
}
