package gui.intermedio;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Form of a PayPal sale, stored as paypal{key->title->code->price->desc->categories->url->ebay->
 * amazon->wish} with its photo, labelled as the page shows the fields: title, PayPal button code,
 * price, description and the shop links per language, the categories (chosen from the list given
 * and/or typed, comma separated) and the photo (picked again when editing).
 */
public class GuiEditPaypal extends GuiForm {
    String ClassName = "GuiEditPaypal";
    final JTextField title = Field("Title", "title");
    final JTextField code = Field("PayPal button code", "code");
    final JTextField price = Field("Price", "price");
    final JTextArea desc = Area("Description", "desc");
    final JTextField photo = File("Photo", "jpg", "jpeg", "png", "svg");
    final JList<String> categories;
    final JTextField other = Field("Other categories (comma separated)", null);
    final JTextField url = Field("\"More\" url", "url");
    final JTextField ebay = Field("eBay url", "ebay");
    final JTextField amazon = Field("Amazon url", "amazon");
    final JTextField wish = Field("Wish url", "wish");
    private final EventAddPaypal caller;
    private final String note;

    public GuiEditPaypal(EventAddPaypal caller, String note, ArrayString categories) {
        super("PayPal");
        this.caller = caller;
        this.note = note;
        this.categories = List("Shop categories", categories);
        Done();
    }

    public void Show(TString cap, int index) {
        this.index = index;
        // Notes follow the stored field positions. Field 0 (key) and field 5 (categories) are not
        // per language, hence null.
        Fill(cap, "paypal", null, "title", "code", "price", "desc", null, "url", "ebay", "amazon", "wish");
        // The stored categories come back as text in the "other" field, read from the first
        // language.
        other.setText(Part(cap, "paypal", 5));
        setVisible(true);
    }

    @Override
    InfoRet Confirm() {
        ArrayString cats = Selected(categories);
        // Blank pieces are skipped and the rest trimmed, so " a, ,b " adds "a" and "b" after the
        // selected ones.
        for (String s : other.getText().split(",")) {
            if (!s.isBlank()) {
                cats.Add(s.trim());
            }
        }
        // photo is "" unless a file was picked in this session.
        return caller.Stage2PayPal(index, note, T("title"), T("code"), T("price"), T("desc"), photo.getText(), cats,
            T("url"), T("ebay"), T("amazon"), T("wish"));
    }
}
