package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;

import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import theme.InfoAttach;

/**
 * Chooser of the kind of section to add to a page: one button per kind that EventAdd declares.
 * Text, table, testimonial, business card, product and PayPal open their edit forms empty; photo,
 * video, image compare and download have no edit form, so they are filled in a Media form here.
 */
public class GuiAdd extends JDialog {
    String ClassName = "GuiAdd";
    /**
     * Kind name to its button, in the order the buttons are added.
     */
    final Map<String, JButton> kinds = new LinkedHashMap<>();
    private final EventAdd caller;
    private final String note;

    public GuiAdd(EventAdd caller, String note) {
        this.caller = caller;
        this.note = note;
        setTitle("Add a section");
        setModal(true);
        // Two buttons per row, with as many rows as there are kinds.
        setLayout(new GridLayout(0, 2, 4, 4));
        Kind("Text", () -> new GuiEditText(caller::Stage2Cap, note).Show(new TString(), -1));
        Kind("Table", () -> new GuiEditTable(caller::Stage2Matrix, note).Show(new TString(), -1));
        Kind("Testimonial", () -> new GuiEditTestimonial(caller::Stage2Testimonial, note).Show(new TString(), -1));
        Kind("Business card", () -> new GuiEditWcard(caller::Stage2WCard, note).Show(new TString(), -1));
        Kind("Product", () -> new GuiEditProduct(caller::Stage2Object, note).Show(new TString(), -1));
        Kind("PayPal", () -> new GuiEditPaypal(caller::Stage2PayPal, note, new ArrayString()).Show(new TString(), -1));
        Kind("Photo", () -> new Media("Photo").setVisible(true));
        Kind("Video", () -> new Media("Video").setVisible(true));
        Kind("Image compare", () -> new Media("Image compare").setVisible(true));
        Kind("Download", () -> new Media("Download").setVisible(true));
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Adds the button of one kind: it closes the chooser and opens that kind's form.
     */
    private void Kind(String name, Runnable form) {
        JButton b = new JButton(name);
        b.addActionListener(e -> {
            // The modal chooser is closed first, so only the chosen form stays on screen while it
            // waits for input.
            dispose();
            form.run();
        });
        kinds.put(name, b);
        add(b);
    }

    /**
     * Form of a photo or video (the file, a text whose first line is the heading, a button label
     * and url), of an image compare (the base picture and the one laid over it) or of a download
     * (the file, its title, version and description).
     */
    class Media extends GuiForm {
        final String kind;
        final JTextField file;
        /**
         * Set only for "Image compare", the only case that reads it.
         */
        JTextField file2;
        /**
         * Null for "Image compare", which has no text.
         */
        JTextArea text;

        Media(String kind) {
            super(kind);
            this.kind = kind;
            switch (kind) {
                case "Photo" -> file = File("Picture", "jpg", "jpeg", "png", "svg");
                case "Video" -> file = File("Video", "mp4");
                case "Image compare" -> {
                    file = File("Picture", "jpg", "jpeg", "png", "svg");
                    file2 = File("Picture laid over it", "jpg", "jpeg", "png", "svg");
                }
                // Covers "Download" and any other kind name.
                default -> {
                    file = File("File");
                    Field("Title", "title");
                    Field("Version", "version");
                }
            }
            if (!kind.equals("Image compare")) {
                text = Area(kind.equals("Download") ? "Description" : "Text (first line: heading)", "text");
            }
            if (kind.equals("Photo") || kind.equals("Video")) {
                Field("Button label", "link");
                Field("Button url", "url");
            }
            Done();
        }

        @Override
        InfoRet Confirm() {
            switch (kind) {
                case "Photo":
                    return caller.Stage2Photo(-1, note, file.getText(), T("text"), T("link"), T("url"));
                case "Video":
                    return caller.Stage2Video(-1, note, file.getText(), T("text"), T("link"), T("url"));
                case "Image compare":
                    return caller.Stage2Shock(-1, note, file.getText(), file2.getText());
                default:
                    // A download passes its file as an InfoAttach, while the other kinds pass a
                    // bare path.
                    InfoAttach attach = new InfoAttach();
                    attach.SetPath(file.getText());
                    return caller.Stage2Download(-1, note, attach, T("title"), T("version"), T("text"));
            }
        }
    }
}
