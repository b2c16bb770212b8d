package gui.intermedio;

import gbase.InfoRet;

import ggui.MsgBox;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Modal picker of one image file: on OK it calls back FileSelected(-1, note, path) with the note it
 * was built with; when the caller refuses the file the message is shown and the window stays open.
 */
public class GuiEditPhoto extends JDialog {
    String ClassName = "GuiEditPhoto";
    public final JFileChooser chooser = new JFileChooser();

    public GuiEditPhoto(EventAddPhoto caller, String note) {
        setTitle("Choose an image: " + note);
        setModal(true);
        chooser.setFileFilter(new FileNameExtensionFilter("Images (jpg, png, svg)", "jpg", "jpeg", "png", "svg"));
        chooser.addActionListener(e -> {
            // Any other command, such as cancel, only closes the window.
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                // Backslashes become slashes, so the caller gets the same path form on every
                // system.
                InfoRet ret = caller.FileSelected(-1, note, chooser.getSelectedFile().getPath().replace('\\', '/'));
                if (!ret.noFault()) {
                    new MsgBox("Error", ret.getFault());
                    // Returning skips dispose, so the chooser stays open for another pick.
                    return;
                }
            }
            dispose();
        });
        add(chooser);
        pack();
        setLocationRelativeTo(null);
    }
}
