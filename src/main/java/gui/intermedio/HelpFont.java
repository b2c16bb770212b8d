package gui.intermedio;

import gbase.ArrayString;

import javax.swing.JComboBox;

import theme.common.htmlFont;

/*
 * Gestire i font per l'aiuto
 *
 * */
public class HelpFont {
    //Nomi dei font
    private JComboBox fonts;

    public HelpFont(JComboBox f) {
        fonts = f;
        //Carica i font disponibili
        htmlFont supportfonts = new htmlFont();
        ArrayString list = supportfonts.FontList();
        //Riempie la lista dei font
        fonts.removeAllItems();
        // Blank first entry lets the combo show no font chosen; real fonts start at index 1.
        fonts.addItem("");
        for (int i = 0; i < list.Size(); i++) {
            fonts.addItem(list.Get(i));
        }
    }
}
