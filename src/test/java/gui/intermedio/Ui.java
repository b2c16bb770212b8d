package gui.intermedio;

import backend.TString;

import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the modal dialogs as a user would: a controller action runs on the Swing thread, the
 * test waits for the window it opens, fills it there and presses its buttons.
 */
public final class Ui {
    /** Sets the project languages, en and it, that every multilingual field uses. */
    public static void Languages() {
        new GTString().GuiHome(new JList<>(new String[] {"en", "it"}));
    }

    /**
     * Queues r and returns at once; actions that open modal dialogs must go this way, or the test
     * would block until the dialog closed.
     */
    public static void Later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    /** Runs r on the Swing thread and waits; with nothing else, waits for what is queued. */
    public static void On(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Polls every 25 ms for up to 200 rounds, about 5 s. Only showing windows count, so forms
     * disposed in earlier steps are passed over.
     */
    public static <W extends Window> W Await(Class<W> c) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (c.isInstance(w) && w.isShowing()) {
                    return c.cast(w);
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no " + c.getSimpleName() + " shown");
    }

    /** Waits for a message window, closes it and returns its text. */
    public static String Message() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // Any showing dialog that holds a JOptionPane counts, whatever its title.
                if (w instanceof JDialog d && d.isShowing()) {
                    for (Component c : d.getContentPane().getComponents()) {
                        if (c instanceof JOptionPane p) {
                            // Disposing the modal dialog lets the code that showed it carry on.
                            On(d::dispose);
                            // getMessage returns an Object; a null message comes back as "null".
                            return String.valueOf(p.getMessage());
                        }
                    }
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no message shown");
    }

    /** Presses OK on a form and waits until it is handled. */
    static void Ok(GuiForm f) throws Exception {
        Later(f.ok::doClick);
        // If the click shows a modal message, this empty task still runs inside that dialog's own
        // event loop, so Ok returns with the message still open.
        On(() -> { });
    }

    /** Through the dialogs opened by a page's "add" button: a text section with a heading, in English. */
    public static void AddText(String heading, String body) throws Exception {
        GuiAdd add = Await(GuiAdd.class);
        Later(add.kinds.get("Text")::doClick);
        GuiEditText t = Await(GuiEditText.class);
        On(() -> t.text.setText(heading + "\n" + body));
        Ok(t);
    }

    public static TString Both(String en, String it) {
        TString t = new TString();
        t.Set(en, "en");
        t.Set(it, "it");
        return t;
    }

    /** A 4:3 picture, so that no crop is offered. */
    public static String Png(File dir, String name) throws Exception {
        File f = new File(dir, name);
        // 40x30 is 4:3.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }
}
