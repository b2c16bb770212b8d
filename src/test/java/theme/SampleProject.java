/*
 * Builds in memory a full two-language ArrayPage with six pages for compile tests, and writes
 * every picture or file it refers to into dir. The counter pictures gives each generated file a
 * unique number and also supplies the keys of tagged sections, so the order of the Picture, Video
 * and Keyed calls decides both file names and keys. Sections are TString texts in the form
 * kind{key->field->...}, and each is linked to its file by a photo or attachment category of the
 * form kind-key.
 */
package theme;

import backend.TString;

import gbase.ArrayString;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * A two-language project built in code the way the editor's controllers build one
 * (HelpHome, HelpPageGeneric, HelpGallery, HelpHigh): a home page with two slides and one
 * section of every kind, a contact page with a sub page, a blog with two posts, a gallery
 * with photos in two categories and a products page. Its pictures are written into dir.
 */
public class SampleProject {

    public static final String EN = "english";
    public static final String IT = "italian";

    /**
     * Receives every generated file, and with a trailing slash it is also the site's project path.
     */
    private final File dir;
    /**
     * Never reset, so a second Build on the same object goes on numbering files from where the
     * first one stopped.
     */
    private int pictures = 0;

    public SampleProject(File dir) {
        this.dir = dir;
    }

    /**
     * Pages are only added to the site at the end, in the order home, contact, about, blog,
     * gallery, products, which is the order tests use with site.Get(index).
     */
    public ArrayPage Build(String theme) throws IOException {
        ArrayPage site = new ArrayPage();
        site.generalTheme = theme;
        site.title = "Sample Site";
        site.url = "https://www.example.com";
        site.pathProjecy = dir.getAbsolutePath() + "/";
        site.langsActivated.Add(EN);
        site.langsActivated.Add(IT);
        site.serpDescription = "A sample site";
        site.slogan = "Made to be compiled";
        site.intestationMain = "Sample Site";
        site.intestationDesc = "Welcome";
        site.producer = "Sample Maker";
        site.latitudine = "43.77";
        site.longitudine = "11.25";
        site.logos.Add(Photo(Picture("logo", "png", Color.DARK_GRAY), "logo"));

        PageInfo home = Page("index");
        // The text before the first "->" is the section's own text and three more "->"-separated
        // fields follow, the last of them empty; each language links to its own contact page file.
        home.caps.Add(Cap(T("Welcome\nWe make sample sites.->Contact us->./contact_english.php->", "Benvenuti\nFacciamo siti di prova.->Contattaci->./contact_italian.php->")));
        // Traced: the logo used counter 0 and this picture writes photo1.jpg, so Keyed reads
        // counter 2 and produces photo{photo2->...} plus a photo in category photo-photo2.
        home.caps.Add(Keyed(home, "photo", Picture("photo", "jpg", Color.GREEN), T("A green field", "Un campo verde"), T("More", "Altro"), T("https://www.example.com", "https://www.example.com")));
        // the slides come after a photo, as when the user adds them later: they are photos 1 and 2
        home.photos.Add(Photo(Picture("slide", "jpg", Color.BLUE), "slides"));
        home.photos.Add(Photo(Picture("slide", "jpg", Color.RED), "slides"));
        // Video() writes film3.mp4, so the key becomes video4; the two trailing fields are empty
        // in both languages.
        home.caps.Add(Keyed(home, "video", Video(), T("Our film", "Il nostro film"), T("", ""), T("", "")));
        // The key is read before either picture is written, so both before and after photos share
        // category shock-cmpN and the section names that same key; unlike Keyed it carries no
        // fields.
        String shock = "cmp" + pictures;
        home.photos.Add(Photo(Picture("before", "jpg", Color.LIGHT_GRAY), "shock-" + shock));
        home.photos.Add(Photo(Picture("after", "jpg", Color.ORANGE), "shock-" + shock));
        home.caps.Add(Cap(new TString(), "shock{" + shock + "->}"));
        // The attachment's category file-manual matches the key manual of the file{...} section
        // below; the attachment itself is a PNG picture.
        InfoAttach file = new InfoAttach();
        file.path = Picture("manual", "png", Color.WHITE);
        file.category = new ArrayString();
        file.category.Add("file-manual");
        home.files.Add(file);
        home.caps.Add(Cap(new TString(), "file{manual->", T("Manual", "Manuale"), "->", T("1.0", "1.0"), "->", T("The user manual", "Il manuale"), "}"));
        // The first field is three rows of two cells, with ";;;;" between rows and ",,,," between
        // cells. Four more fields follow, two of them empty, then "->}".
        home.caps.Add(Cap(new TString(), "table{", T("Item,,,,Price;;;;Tea,,,,2;;;;Coffee,,,,3", "Voce,,,,Prezzo;;;;Te,,,,2;;;;Caffe,,,,3"), "->",
                T("Prices", "Prezzi"), "->", T("Daily", "Giornalieri"), "->", T("", ""), "->", T("", ""), "->}"));
        home.caps.Add(Keyed(home, "testimonial", Picture("anna", "jpg", Color.PINK), "Anna", T("Customer", "Cliente"), T("Very good", "Molto bene")));
        // The name "Mario" and the e-mail address are plain Strings, so Cap appends them through
        // its String branch instead of the TString one.
        home.caps.Add(Keyed(home, "wcard", Picture("mario", "jpg", Color.CYAN), "Mario", T("Director", "Direttore"), T("Runs the shop", "Dirige il negozio"), "mario@example.com"));
        home.caps.Add(Keyed(home, "object", Picture("cup", "jpg", Color.YELLOW), T("Cup", "Tazza"), T("A white cup", "Una tazza bianca"), T("9 EUR", "9 EUR"), T("Buy", "Compra"), T("https://www.example.com/cup", "https://www.example.com/cup")));
        // Nine fields; "mugs" is the only field given as a plain String, and the last four are
        // empty.
        home.caps.Add(Keyed(home, "paypal", Picture("mug", "jpg", Color.MAGENTA), T("SANDBOXID", "SANDBOXID"), T("shop@example.com", "shop@example.com"),
                T("12 EUR", "12 EUR"), T("A big mug", "Una tazza grande"), "mugs", T("", ""), T("", ""), T("", ""), T("", "")));
        site.menus.Add(T("Home", "Casa"), "index");

        PageInfo contact = Page("contact");
        contact.caps.Add(Cap(new TString(), "mailto:info@example.com"));
        contact.caps.Add(Cap(new TString(), "tel:+39055000000"));
        contact.caps.Add(Cap(new TString(), "address:Via Roma 1, Firenze"));
        site.menus.Add(T("Contact", "Contatti"), "contact");

        PageInfo about = Page("about");
        about.caps.Add(Cap(T("Who we are->->->", "Chi siamo->->->")));
        about.caps.Add(Cap(T("Our team->->->", "La squadra->->->")));
        about.caps.Add(Cap(T("Our story[[newtitle]]\nSince 1990.->->->", "La nostra storia[[newtitle]]\nDal 1990.->->->")));
        // The third argument names contact, which ties the about entry to the contact page as its
        // sub page in the menu.
        site.menus.Add(T("About", "Chi siamo"), "about", "contact");

        PageInfo blog = Page("blog");
        InfoCap first = Cap(T("First post\nWe opened.", "Primo post\nAbbiamo aperto."));
        // mills holds epoch milliseconds.
        first.mills = 1584273600000L; // written on 15 March 2020, 12:00 UTC
        blog.caps.Add(first);
        InfoCap second = Cap(T("Second post\nNew products.", "Secondo post\nNuovi prodotti."));
        // 31,536,000,000 ms (365 days) after the first post, so the two posts have distinct,
        // ordered times.
        second.mills = 1615809600000L; // 15 March 2021
        blog.caps.Add(second);
        site.menus.Add(T("Blog", "Blog"), "blog");

        PageInfo gallery = Page("gallery");
        // Both categories are declared before any photo uses them.
        gallery.photos.CategoryAdd("Sea");
        gallery.photos.CategoryAdd("Mountain");
        String[] cats = {"Sea", "Mountain", "Sea", "Mountain"};
        // Categories alternate, so each has two photos, each with its own caption section; the red
        // component steps 0, 40, 80, 120 to give four distinct images.
        for (int i = 0; i < cats.length; i++) {
            gallery.photos.Add(Photo(Picture("gallery", "jpg", new Color(40 * i, 90, 160)), cats[i]));
            gallery.caps.Add(Cap(T(cats[i] + " photo " + i, "Foto " + cats[i] + " " + i)));
        }
        site.menus.Add(T("Gallery", "Galleria"), "gallery");

        PageInfo products = Page("products");
        products.caps.Add(Cap(T("Our products->->->", "I nostri prodotti->->->")));
        products.caps.Add(Keyed(products, "object", Picture("plate", "jpg", Color.BLACK), T("Plate", "Piatto"), T("A flat plate", "Un piatto piano"), T("5 EUR", "5 EUR"), T("", ""), T("", "")));
        site.menus.Add(T("Products", "Prodotti"), "products");

        for (PageInfo p : new PageInfo[]{home, contact, about, blog, gallery, products}) {
            site.Add(p);
        }
        return site;
    }

    private PageInfo Page(String name) {
        PageInfo page = new PageInfo();
        page.name = name;
        // Each page's theme is its own name.
        page.theme = name;
        return page;
    }

    /** A text in both languages. */
    public static TString T(String en, String it) {
        TString t = new TString();
        t.Add(en, EN);
        t.Add(it, IT);
        return t;
    }

    /** A cap whose parts are appended in order, as the controllers' Stage2 methods do. */
    private InfoCap Cap(TString first, Object... parts) {
        // The first TString goes in before the parts; a part that is neither TString nor String
        // makes the cast throw ClassCastException.
        InfoCap cap = new InfoCap();
        cap.cap.Append(first);
        for (Object part : parts) {
            if (part instanceof TString) {
                cap.cap.Append((TString) part);
            } else {
                cap.cap.Append((String) part);
            }
        }
        return cap;
    }

    /** A tagged section with its file: kind{key->fields...} plus a photo in category kind-key. */
    private InfoCap Keyed(PageInfo page, String kind, String path, Object... fields) {
        // The key uses the counter after the path argument's picture was written. With two fields
        // a and b, parts has 2*2+1 = 5 slots: "kind{key->", a, "->", b, "}".
        String key = kind + pictures;
        page.photos.Add(Photo(path, kind + "-" + key));
        Object[] parts = new Object[fields.length * 2 + 1];
        parts[0] = kind + "{" + key + "->";
        for (int i = 0; i < fields.length; i++) {
            parts[1 + 2 * i] = fields[i];
            parts[2 + 2 * i] = i == fields.length - 1 ? "}" : "->";
        }
        return Cap(new TString(), parts);
    }

    private InfoPhoto Photo(String path, String category) {
        InfoPhoto photo = new InfoPhoto();
        photo.SetPath(path);
        ArrayString cat = new ArrayString();
        cat.Add(category);
        // Each photo gets exactly one category.
        photo.SetCategory(cat);
        return photo;
    }

    private String Picture(String name, String format, Color color) throws IOException {
        // A 64×48 image filled with one colour. The name takes the counter, which is then
        // increased, so the first call, Picture("logo", "png", ...), writes logo0.png; the
        // absolute path is returned.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        File f = new File(dir, name + (pictures++) + "." + format);
        ImageIO.write(img, format, f);
        return f.getAbsolutePath();
    }

    private String Video() throws IOException {
        File f = new File(dir, "film" + (pictures++) + ".mp4");
        // Sixteen zero bytes, not a playable video: just a file with an .mp4 name and a counter
        // number.
        Files.write(f.toPath(), new byte[16]);
        return f.getAbsolutePath();
    }
}
