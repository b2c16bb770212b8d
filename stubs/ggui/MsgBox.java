// Stand-in for the base library's ggui.MsgBox, written for this project from its callers.
package ggui;

import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Shows a message window on the Swing thread without waiting for it to be closed. Without a
 * screen the message goes to standard error.
 */
public class MsgBox {
    String ClassName = "MsgBox";

    public MsgBox(String msg) {
        this("Message", msg);
    }

    public MsgBox(String title, String msg) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + msg);
            return;
        }
        SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, msg, title, JOptionPane.INFORMATION_MESSAGE));
    }
}
