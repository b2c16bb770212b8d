package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;

import ggui.MsgBox;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Modal form shared by the section dialogs: a language combo bound to a GTString, one labelled row
 * per value, and OK/Cancel. OK stores what the widgets show for the current language, then calls
 * Confirm; the window closes unless the caller refused the values, whose message is then shown.
 * Multilingual values are kept by note in gt; plain values are ordinary fields.
 */
abstract class GuiForm extends JDialog {
    final GTString gt = new GTString();
    final JComboBox<String> lng = new JComboBox<>();
    final JPanel top = new JPanel();
    final JButton ok = new JButton("OK");
    private final JPanel rows = new JPanel(new GridBagLayout());
    /**
     * Each Row takes the next grid line. Subclass field initializers run after this constructor,
     * in declaration order, so that order is the order of the rows on screen.
     */
    private int row = 0;
    /**
     * Position of the section being edited, -1 to add a new one.
     */
    int index = -1;

    GuiForm(String title) {
        setTitle(title);
        setModal(true);
        gt.GuiAdd(lng);
        // Changing the language makes gt swap the texts shown in the registered widgets.
        lng.addActionListener(e -> gt.EventLanguageCombo());
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dispose());
        ok.addActionListener(e -> {
            // Must come before Confirm: it stores the current language's widget texts in gt, which
            // T reads.
            gt.AddButtonSave();
            InfoRet ret = Confirm();
            if (!ret.noFault()) {
                new MsgBox("Error", ret.getFault());
                // Returning skips dispose, so the window stays open with the values for
                // correction.
                return;
            }
            dispose();
        });
        top.add(new JLabel("Language"));
        top.add(lng);
        JPanel bottom = new JPanel();
        bottom.add(ok);
        bottom.add(cancel);
        // JDialog's content pane uses BorderLayout, so these regions apply.
        add(top, BorderLayout.NORTH);
        add(rows, BorderLayout.CENTER);
        add(bottom, BorderLayout.SOUTH);
    }

    /**
     * Hands the values to the caller's callback and returns its answer.
     */
    abstract InfoRet Confirm();

    /**
     * Fills the language combo and sizes the window; called once every row is added.
     */
    void Done() {
        // Must run after the last Row, or pack() sizes the window without the later rows.
        gt.GuiShowAdd();
        pack();
        setLocationRelativeTo(null);
    }

    <C extends JComponent> C Row(String label, C field) {
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 4, 2, 4);
        c.gridy = row++;
        // The label takes column 0 and keeps its width; the field in column 1 takes all extra
        // width.
        c.anchor = GridBagConstraints.NORTHWEST;
        rows.add(new JLabel(label), c);
        c.gridx = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        rows.add(field, c);
        return field;
    }

    /**
     * A one-line field; with a note it holds one text per language, without it one plain text.
     */
    JTextField Field(String label, String note) {
        JTextField f = Row(label, new JTextField(30));
        if (note != null) {
            gt.GuiAdd(f, note);
        }
        return f;
    }

    JTextArea Area(String label, String note) {
        JTextArea a = new JTextArea(5, 30);
        Row(label, new JScrollPane(a));
        gt.GuiAdd(a, note);
        return a;
    }

    /**
     * A path field with a button that opens a file chooser limited to the given extensions (any
     * file when none is given).
     */
    JTextField File(String label, String... ext) {
        JTextField f = new JTextField(30);
        JButton pick = new JButton("...");
        pick.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser();
            // With no extensions there is no filter and any file can be picked.
            if (ext.length > 0) {
                chooser.setFileFilter(new FileNameExtensionFilter(String.join(", ", ext), ext));
            }
            if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                // Backslashes become slashes, so paths have the same form on every system.
                f.setText(chooser.getSelectedFile().getPath().replace('\\', '/'));
            }
        });
        JPanel p = new JPanel(new BorderLayout());
        p.add(f, BorderLayout.CENTER);
        p.add(pick, BorderLayout.EAST);
        Row(label, p);
        return f;
    }

    JList<String> List(String label, ArrayString items) {
        JList<String> l = new JList<>(items.toArray());
        // Four rows are visible; longer lists scroll.
        l.setVisibleRowCount(4);
        Row(label, new JScrollPane(l));
        return l;
    }

    static ArrayString Selected(JList<String> l) {
        ArrayString ret = new ArrayString();
        // Values come in list order, not click order. No selection gives an empty list.
        for (String s : l.getSelectedValuesList()) {
            ret.Add(s);
        }
        return ret;
    }

    /**
     * The texts kept under note, with every language in use present: a language never written
     * gets the first text, as TString.Get would give it.
     */
    TString T(String note) {
        // Example: languages en and es with only en = "Hi" written. The loop sets es = "Hi". With
        // nothing written, every language gets "".
        TString t = gt.toTString(note);
        ArrayString l = gt.aviableLng();
        for (int i = 0; i < l.Size(); i++) {
            if (!t.Exist(l.Get(i))) {
                t.Set(t.Size() == 0 ? "" : t.Get(0), l.Get(i));
            }
        }
        return t;
    }

    /**
     * Field i of a section text laid out as kind{f0->f1->...} (or f0->f1->... when kind is empty),
     * with the "-newline-" markers turned back into line breaks; "" when missing.
     */
    static String Part(String s, String kind, int i) {
        // Example: Part("object{k->Shoe->Nice}", "object", 1) gives "Shoe". A missing closing "}"
        // leaves the text to the end in place. A non-matching kind splits the whole string.
        if (!kind.isEmpty() && s.startsWith(kind + "{")) {
            s = s.substring(kind.length() + 1, s.endsWith("}") ? s.length() - 1 : s.length());
        }
        // The limit -1 keeps trailing empty fields, so "a->" has two fields, not one.
        String[] p = s.split("->", -1);
        return i < p.length ? p[i].replace("-newline-", "\n") : "";
    }

    /**
     * Field i in the first language, for the values that are the same in every language.
     */
    static String Part(TString cap, String kind, int i) {
        // An empty cap (a new section) gives "".
        return Part(cap.Size() == 0 ? "" : cap.Get(0), kind, i);
    }

    /**
     * Puts field i of cap, per language, under notes[i] (null notes are skipped) and shows the
     * current language.
     */
    void Fill(TString cap, String kind, String... notes) {
        ArrayString l = gt.aviableLng();
        // The position in notes is the field number, so notes must be listed in stored order, with
        // null placeholders.
        for (int i = 0; i < notes.length; i++) {
            if (notes[i] != null) {
                TString t = new TString();
                for (int j = 0; j < l.Size(); j++) {
                    // Each language's text is split on its own. An empty cap gives "" in every
                    // language, which clears the form for a new section.
                    t.Set(Part(cap.Size() == 0 ? "" : cap.Get(l.Get(j)), kind, i), l.Get(j));
                }
                gt.Set(notes[i], t);
            }
        }
        // Shows the current language's texts in the widgets.
        gt.GuiShowEdit();
    }
}
