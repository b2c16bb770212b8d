package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Form of a product, stored as object{key->title->desc->price->link->url} with its photo: title,
 * description, price, button label and url per language, and the photo (picked again when
 * editing).
 */
public class GuiEditProduct extends GuiForm {
    String ClassName = "GuiEditProduct";
    final JTextField title = Field("Title", "title");
    final JTextArea desc = Area("Description", "desc");
    final JTextField price = Field("Price", "price");
    final JTextField link = Field("Button label", "link");
    final JTextField url = Field("Button url", "url");
    /**
     * Not filled by Show, so it holds only a path picked in this window.
     */
    final JTextField photo = File("Photo", "jpg", "jpeg", "png", "svg");
    private final EventAddProduct caller;
    private final String note;

    public GuiEditProduct(EventAddProduct caller, String note) {
        super("Product");
        this.caller = caller;
        this.note = note;
        Done();
    }

    public void Show(TString cap, int index) {
        this.index = index;
        // Notes follow the stored positions: field 0 is the key (null here), then title, desc,
        // price, link and url.
        Fill(cap, "object", null, "title", "desc", "price", "link", "url");
        setVisible(true);
    }

    @Override
    InfoRet Confirm() {
        // The callback takes the photo between price and link, which is not the stored order.
        return caller.Stage2Object(index, note, T("title"), T("desc"), T("price"), photo.getText(), T("link"),
            T("url"));
    }
}
