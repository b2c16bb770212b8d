/*
 * Swing front end of a site builder that keeps one ArrayPage model for the open project and moves
 * data between it and the widgets. Load copies the model's theme, font and the fields named in
 * TEXTS and SWITCHES into the widgets by reflection. Store copies them back, together with the
 * languages and the host pages' menu titles, and Save, Compile, Publish and AddHostPage call it
 * first. The widgets are built once and handed to controllers that BuildControllers makes again
 * whenever the model changes. The constructor must create helpLanguage before NewProject runs, and
 * run NewProject before the language combos are joined.
 */
package gui.high;

import backend.TString;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.InfoTransfertConsole;
import gbase.MAC;
import gbase.ProfileInterface;

import ggui.MsgBox;

import gui.intermedio.GTString;
import gui.intermedio.HelpFont;
import gui.intermedio.HelpGallery;
import gui.intermedio.HelpHome;
import gui.intermedio.HelpLogo;
import gui.intermedio.HelpOpenSave;
import gui.intermedio.HelpRepository;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import theme.ArrayPage;
import theme.CompilerSite;
import theme.Menu;
import theme.PageInfo;
import theme.Themes;

/**
 * Main window: the File menu opens and saves a project (an ArrayPage kept as site.gst in a folder),
 * the Site tab edits the site-wide settings, the Home, Pages, Gallery and Repository tabs hold the
 * widgets of their controllers, which BuildControllers makes anew for each project. The Site menu
 * compiles and publishes the site and adds the gallery and repository pages.
 */
public class GuiHome extends JFrame {
    private final String ClassName = "GuiHome";
    /**
     * One MAC instance is passed to the backend calls below: themes, open, save, compile, publish,
     * the recent list and the repository controller's add.
     */
    final MAC mac = new MAC("GuiHome");
    /**
     * Anonymous implementation with no members of its own; it is used only by HelpOpenSave for the
     * recent-project list in RenderRecent and AddRecent.
     */
    final ProfileInterface profile = new ProfileInterface() { };
    /**
     * The project model. New and Open replace this object rather than clear it, so every
     * controller still holding parts of the old one must be rebuilt, which is why BuildControllers
     * follows each replacement.
     */
    ArrayPage pages = new ArrayPage();
    /**
     * Null for a project that was never saved or opened. Otherwise it is a folder path with
     * forward slashes and a trailing slash, as Open and SaveAs build it.
     */
    String projectFolder = null;

    final JMenuBar menuBar = new JMenuBar();
    final JMenu fileMenu = new JMenu("File");
    final JMenu recentMenu = new JMenu("Open recent");
    final JMenu siteMenu = new JMenu("Site");
    /**
     * These two items are enabled only while the project lacks that page; BuildControllers sets
     * them after each rebuild.
     */
    final JMenuItem addGallery = new JMenuItem("Add the gallery page");
    final JMenuItem addRepo = new JMenuItem("Add the repository page");
    final JTabbedPane tabs = new JTabbedPane();

    // The buttons call the controller of the moment, so New and Open only rebuild the controllers.
    HelpHome helpHome;
    HelpHigh helpHigh;
    /** Null while the project has no page "gallery" (or "repository"); their tabs are then off. */
    HelpGallery helpGallery;
    HelpRepository helpRepo;

    final JTextField homeTitle = new JTextField(30);
    /**
     * Button is static, so field initializers can call it before the constructor body runs; the
     * lambda reads helpHome only when the button is clicked, by which time NewProject has set it.
     */
    final JButton homeSetTitle = Button("Set title", () -> helpHome.ButtonPageUpdateTitle());
    final JList<String> slides = new JList<>();
    final JButton slidesAdd = Button("Add", () -> helpHome.ButtonSlidesAdd());
    final JButton slidesUp = Button("Up", () -> helpHome.ButtonSlidesMoveUp());
    final JButton slidesDown = Button("Down", () -> helpHome.ButtonSlidesMoveDown());
    final JButton slidesKill = Button("Remove", () -> helpHome.ButtonSlidesKill());
    final JList<String> homeCaps = new JList<>();
    final JButton homeCapsAdd = Button("Add", () -> helpHome.ButtonCapsAdd());
    final JButton homeCapsUp = Button("Up", () -> helpHome.ButtonCapsMoveUp());
    final JButton homeCapsDown = Button("Down", () -> helpHome.ButtonCapsMoveDown());
    final JButton homeCapsKill = Button("Remove", () -> helpHome.ButtonCapsKill());
    final JComboBox<String> homeLng = new JComboBox<>();
    final JTextArea homeText = new JTextArea();
    final JButton homeSave = Button("Save text", () -> helpHome.ButtonContentSave());
    final JButton homeEdit = Button("Edit...", () -> helpHome.ButtonContentView());

    final JList<String> pagesList = new JList<>();
    final JTextField newName = new JTextField(12);
    final JComboBox<String> host = new JComboBox<>();
    /**
     * The host combo is read at click time; when it has no selection the cast passes null through
     * to ButtonPageAdd.
     */
    final JButton pageAdd = Button("Add page", () -> helpHigh.ButtonPageAdd(newName.getText(), (String) host.getSelectedItem()));
    final JButton pageKill = Button("Remove page", () -> helpHigh.ButtonPageKill());
    final JTextField pageTitle = new JTextField(20);
    final JButton pageSetTitle = Button("Set title", () -> helpHigh.ButtonPageUpdateTitle());
    final JList<String> pageCaps = new JList<>();
    final JButton pageCapsAdd = Button("Add", () -> helpHigh.ButtonCapsAdd());
    final JButton pageCapsUp = Button("Up", () -> helpHigh.ButtonCapsMoveUp());
    final JButton pageCapsDown = Button("Down", () -> helpHigh.ButtonCapsMoveDown());
    final JButton pageCapsKill = Button("Remove", () -> helpHigh.ButtonCapsKill());
    final JComboBox<String> pageLng = new JComboBox<>();
    final JTextArea pageText = new JTextArea();
    final JButton pageSave = Button("Save text", () -> helpHigh.ButtonContentSave());
    final JButton pageEdit = Button("Edit...", () -> helpHigh.ButtonContentView());

    final JTextField galleryTitle = new JTextField(30);
    /**
     * The Gallery tab cannot be selected while BuildControllers keeps it disabled, which happens
     * exactly when helpGallery is null; the repository buttons below depend on tab 4 in the same
     * way.
     */
    final JButton gallerySetTitle = Button("Set title", () -> helpGallery.ButtonPageUpdateTitle());
    final JTextField catName = new JTextField(15);
    final JList<String> cats = new JList<>();
    final JButton catAdd = Button("Add", () -> helpGallery.ButtonMenuAdd());
    final JButton catUp = Button("Up", () -> helpGallery.ButtonMenuMoveUp());
    final JButton catDown = Button("Down", () -> helpGallery.ButtonMenuMoveDown());
    final JButton catKill = Button("Remove", () -> helpGallery.ButtonMenuKill());
    final JList<String> photos = new JList<>();
    final JButton photoAdd = Button("Add", () -> helpGallery.ButtonCapsAdd());
    final JButton photoUp = Button("Up", () -> helpGallery.ButtonCapsMoveUp());
    final JButton photoDown = Button("Down", () -> helpGallery.ButtonCapsMoveDown());
    final JButton photoKill = Button("Remove", () -> helpGallery.ButtonCapsKill());
    final JComboBox<String> galleryLng = new JComboBox<>();
    final JTextArea galleryText = new JTextArea();
    final JButton gallerySave = Button("Save caption", () -> helpGallery.ButtonContentSave());

    final JTextField repoTitle = new JTextField(30);
    final JButton repoSetTitle = Button("Set title", () -> helpRepo.ButtonPageUpdateTitle());
    final JComboBox<String> repoLng = new JComboBox<>();
    final JList<String> repos = new JList<>();
    final JButton repoAdd = Button("Add", () -> helpRepo.ButtonMenuAdd(mac));
    final JButton repoKill = Button("Remove", () -> helpRepo.ButtonMenuKill());
    final JList<String> packages = new JList<>();
    final JButton pkgAdd = Button("Add", () -> helpRepo.ButtonPackageAdd());
    final JButton pkgKill = Button("Remove", () -> helpRepo.ButtonPackageKill());

    final JComboBox<String> theme = new JComboBox<>();
    final JComboBox<String> font = new JComboBox<>();
    final JButton logo = new JButton("Logo...");
    final JButton icon = new JButton("Icon...");
    final JLabel logoName = new JLabel();
    final JLabel iconName = new JLabel();
    final JList<String> lngUsed = new JList<>();
    final JComboBox<String> lngAll = new JComboBox<>();
    final JButton lngAdd = new JButton("Add language");
    final JButton lngRemove = new JButton("Remove language");
    /** ArrayPage field name to its widget. */
    final Map<String, JTextField> text = new LinkedHashMap<>();
    /**
     * Same as text, for the boolean fields named in SWITCHES.
     */
    final Map<String, JCheckBox> check = new LinkedHashMap<>();

    HelpLanguage helpLanguage;
    HelpLogo helpLogo;

    /**
     * Each row is the name of a public String field of ArrayPage followed by its label. Load and
     * Store find the field by that name through reflection, so a name with no such field makes
     * them throw IllegalStateException. Row order is the order of the Site-tab grid, since the
     * maps keep insertion order.
     */
    static final String[][] TEXTS = {
        {"title", "Site title"}, {"url", "Site url"}, {"slogan", "Slogan"}, {"producer", "Producer"},
        {"serpDescription", "Description for search engines"}, {"piva", "VAT number"},
        {"ftpServer", "FTP server"}, {"ftpUser", "FTP user"}, {"ftpPwd", "FTP password"},
        {"googleAnalytics", "Google Analytics id"},
        {"socialFacebook", "Facebook"}, {"socialTwitter", "Twitter"}, {"socialIstagram", "Instagram"},
        {"socialPinterest", "Pinterest"}, {"socialLinkedin", "LinkedIn"}, {"socialFlickr", "Flickr"},
        {"socialTikTok", "TikTok"}, {"socialSnapchat", "Snapchat"}, {"socialVideo", "Video channel"},
        {"selectorMap", "Map (google or openstreetmap)"}, {"googleMaps", "Google Maps"},
        {"openstreetmap", "OpenStreetMap"}, {"latitudine", "Latitude"}, {"longitudine", "Longitude"},
        {"specialColorBackground", "Colour: background"}, {"specialColorForeground", "Colour: text"},
        {"specialColorTitle", "Colour: titles"}, {"specialColorBold", "Colour: bold"},
        {"specialColorButton", "Colour: buttons"}, {"specialPageBackground", "Colour: page background"},
        {"specialPageForeground", "Colour: page text"}, {"specialMenuBackground", "Colour: menu background"},
        {"specialMenuForegound", "Colour: menu text"}, {"specialMenuHover", "Colour: menu hover"},
        {"specialItemBackground", "Colour: item background"}, {"specialItemForeground", "Colour: item text"}};
    /**
     * Each row names a public boolean field of ArrayPage and the label of its check box; Load and
     * Store use getBoolean and setBoolean on it.
     */
    static final String[][] SWITCHES = {
        {"dynamicPHP", "Dynamic PHP"}, {"dynamicASP", "Dynamic ASP"}, {"useAMP", "AMP pages"},
        {"useAMPwithImage", "Images in AMP pages"}, {"bannerGDPR", "GDPR cookie banner"},
        {"bannerDIP", "Legal note"}, {"compression", "Compress images"}, {"specialEffects", "Special effects"}};

    /**
     * Builds the menus and the five tabs, wires the list selections, then starts a new project.
     * helpLanguage is created before NewProject runs because NewProject calls it.
     */
    public GuiHome() {
        super("Web Maker");
        JMenuItem item;
        fileMenu.add(item = new JMenuItem("New"));
        item.addActionListener(e -> NewProject());
        fileMenu.add(item = new JMenuItem("Open..."));
        item.addActionListener(e -> ButtonOpen());
        fileMenu.add(recentMenu);
        // The submenu is rebuilt each time it opens, so projects opened or saved during this
        // session appear without restarting.
        recentMenu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) { RenderRecent(); }
            public void menuDeselected(MenuEvent e) { }
            public void menuCanceled(MenuEvent e) { }
        });
        fileMenu.add(item = new JMenuItem("Save"));
        item.addActionListener(e -> Save());
        fileMenu.add(item = new JMenuItem("Save as..."));
        item.addActionListener(e -> SaveAs());
        fileMenu.addSeparator();
        fileMenu.add(item = new JMenuItem("Exit"));
        // Sends the same event as the window's close box, so the close operation set in main
        // handles Exit too.
        item.addActionListener(e -> dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING)));
        menuBar.add(fileMenu);
        siteMenu.add(item = new JMenuItem("Compile..."));
        item.addActionListener(e -> Compile());
        siteMenu.add(item = new JMenuItem("Publish"));
        item.addActionListener(e -> Publish());
        siteMenu.addSeparator();
        siteMenu.add(addGallery);
        addGallery.addActionListener(e -> AddHostPage("gallery"));
        siteMenu.add(addRepo);
        addRepo.addActionListener(e -> AddHostPage("repository"));
        menuBar.add(siteMenu);
        setJMenuBar(menuBar);

        // The language list is shared through GTString, so it is set before any controller exists.
        new GTString().GuiHome(lngUsed);
        helpLanguage = new HelpLanguage(lngUsed, lngAll);
        // The HelpFont instance is not kept; the font combo is the only thing passed to it.
        new HelpFont(font);
        // helpLogo is set by BuildControllers, which NewProject runs before the window is shown.
        // After adding, RenderLogos rereads pages.logos so the file-name labels follow the change.
        logo.addActionListener(e -> { helpLogo.ButtonLogoAdd(); RenderLogos(); });
        icon.addActionListener(e -> { helpLogo.ButtonIconAdd(); RenderLogos(); });
        lngAdd.addActionListener(e -> helpLanguage.EventAdd());
        // Removal needs a selected row in lngUsed; with none, the click does nothing.
        lngRemove.addActionListener(e -> { if (lngUsed.getSelectedIndex() >= 0) helpLanguage.EventRemove(); });

        JPanel top = new JPanel(new GridLayout(0, 1));
        top.add(new JLabel("Theme"));
        top.add(theme);
        // The theme combo is filled once here; Load selects from these entries for each project.
        for (String t : new Themes().List(mac).toArray())
            theme.addItem(t);
        top.add(new JLabel("Font"));
        top.add(font);
        top.add(Row(logo, logoName));
        top.add(Row(icon, iconName));
        top.add(new JLabel("Languages of the site"));
        JPanel bottom = new JPanel(new GridLayout(0, 1));
        bottom.add(lngAll);
        bottom.add(Row(lngAdd, lngRemove));
        JPanel basics = new JPanel(new BorderLayout());
        basics.add(top, BorderLayout.NORTH);
        basics.add(new JScrollPane(lngUsed), BorderLayout.CENTER);
        basics.add(bottom, BorderLayout.SOUTH);
        JPanel settings = new JPanel(new GridLayout(0, 2));
        for (String[] f : TEXTS) {
            // JPasswordField is a JTextField subclass, so the FTP password fits the same map and
            // goes through Load and Store like the other fields while its characters stay hidden.
            text.put(f[0], f[0].equals("ftpPwd") ? new JPasswordField(30) : new JTextField(30));
            settings.add(new JLabel(f[1]));
            settings.add(text.get(f[0]));
        }
        for (String[] f : SWITCHES) {
            check.put(f[0], new JCheckBox(f[1]));
            settings.add(check.get(f[0]));
        }
        JPanel site = new JPanel(new BorderLayout());
        site.add(basics, BorderLayout.WEST);
        site.add(new JScrollPane(settings), BorderLayout.CENTER);
        // Tabs are added at fixed positions: Site 0, Home 1, Pages 2, Gallery 3, Repository 4.
        // BuildControllers and AddHostPage address Gallery and Repository by the numbers 3 and 4,
        // so this order must not change.
        tabs.addTab("Site", site);
        tabs.addTab("Home", Tab(Row(new JLabel("Menu label"), homeTitle, homeSetTitle),
            Box(new JLabel("Slides"), slides, slidesAdd, slidesUp, slidesDown, slidesKill),
            Box(new JLabel("Sections"), homeCaps, homeCapsAdd, homeCapsUp, homeCapsDown, homeCapsKill),
            Box(homeLng, homeText, homeSave, homeEdit)));
        tabs.addTab("Pages", Tab(Row(new JLabel("Menu label"), pageTitle, pageSetTitle, new JLabel("Name"), newName,
                new JLabel("under"), host, pageAdd),
            Box(new JLabel("Sub pages"), pagesList, pageKill),
            Box(new JLabel("Sections"), pageCaps, pageCapsAdd, pageCapsUp, pageCapsDown, pageCapsKill),
            Box(pageLng, pageText, pageSave, pageEdit)));
        tabs.addTab("Gallery", Tab(Row(new JLabel("Menu label"), galleryTitle, gallerySetTitle,
                new JLabel("New category"), catName),
            Box(new JLabel("Categories"), cats, catAdd, catUp, catDown, catKill),
            Box(new JLabel("Photos"), photos, photoAdd, photoUp, photoDown, photoKill),
            Box(galleryLng, galleryText, gallerySave)));
        tabs.addTab("Repository", Tab(Row(new JLabel("Menu label"), repoTitle, repoSetTitle, repoLng),
            Box(new JLabel("Repositories"), repos, repoAdd, repoKill),
            Box(new JLabel("Package folders"), packages, pkgAdd, pkgKill)));
        add(tabs);
        // Only these four lists get selection handlers; the other lists are handled by their
        // controllers, which receive them in BuildControllers.
        OnSelect(homeCaps, () -> helpHome.ListCapsSelect());
        OnSelect(pagesList, () -> helpHigh.ClickMenuSelect());
        OnSelect(pageCaps, () -> helpHigh.ListCapsSelect());
        OnSelect(photos, () -> helpGallery.ListCapsSelect());

        NewProject();
        // Joined once the first controllers exist, as HelpHigh fires its combo while it is built.
        // After a language switch the selected section is shown again, so that "Save text" writes
        // the section's text and not the page's.
        for (JComboBox<String> c : List.of(homeLng, pageLng, galleryLng, repoLng))
            helpLanguage.AddComboLanguage(c);
        homeLng.addActionListener(e -> {
            helpHome.ListLangSelect();
            if (homeCaps.getSelectedIndex() >= 0) helpHome.ListCapsSelect();
        });
        pageLng.addActionListener(e -> {
            helpHigh.ComboLanguage();
            if (pageCaps.getSelectedIndex() >= 0) helpHigh.ListCapsSelect();
        });
        galleryLng.addActionListener(e -> {
            // helpHome and helpHigh are always set by BuildControllers, but helpGallery and
            // helpRepo can be null, so each use of them here is guarded.
            if (helpGallery != null) helpGallery.ListLangSelect();
            if (helpGallery != null && photos.getSelectedIndex() >= 0) helpGallery.ListCapsSelect();
        });
        repoLng.addActionListener(e -> { if (helpRepo != null) helpRepo.ListLangSelect(); });
        // Size of the window in pixels; setLocationRelativeTo(null) then centres it on the screen.
        setSize(1100, 750);
        setLocationRelativeTo(null);
    }

    /**
     * Lays the parts out left to right at their preferred sizes.
     */
    private static JPanel Row(Component... parts) {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (Component c : parts)
            row.add(c);
        return row;
    }

    /**
     * Turns a Runnable into a button's action, so the widget fields can name their controller call
     * in one line.
     */
    private static JButton Button(String label, Runnable action) {
        JButton b = new JButton(label);
        b.addActionListener(e -> action.run());
        return b;
    }

    /** A list (or a text with its language) over a row of buttons. */
    private static JPanel Box(Component top, Component list, JButton... buttons) {
        JPanel box = new JPanel(new BorderLayout());
        box.add(top, BorderLayout.NORTH);
        // The list scrolls in the centre, and GridLayout(1, 0) gives every button in the row the
        // same width.
        box.add(new JScrollPane(list), BorderLayout.CENTER);
        JPanel row = new JPanel(new GridLayout(1, 0));
        for (JButton b : buttons)
            row.add(b);
        box.add(row, BorderLayout.SOUTH);
        return box;
    }

    /**
     * Places the columns side by side with equal widths and an 8-pixel gap, under the north row of
     * title fields.
     */
    private static JPanel Tab(Component north, Component... columns) {
        JPanel grid = new JPanel(new GridLayout(1, 0, 8, 0));
        for (Component c : columns)
            grid.add(c);
        JPanel tab = new JPanel(new BorderLayout());
        tab.add(north, BorderLayout.NORTH);
        tab.add(grid, BorderLayout.CENTER);
        return tab;
    }

    /** Runs select when the user picks a row; refilling a list clears its selection and runs nothing. */
    private static void OnSelect(JList<String> list, Runnable select) {
        list.addListSelectionListener(e -> {
            // getValueIsAdjusting skips the interim events of a mouse drag, so select runs once,
            // when the pick is complete.
            if (!e.getValueIsAdjusting() && list.getSelectedIndex() >= 0) select.run();
        });
    }

    /** Rebuilds the controllers that hold parts of pages; called after New and Open. */
    void BuildControllers() {
        // helpLogo is built on the logos of the current model, and RenderLogos clears the labels
        // left over from the previous project.
        helpLogo = new HelpLogo(pages.logos);
        RenderLogos();
        // The home page and its menu entry are made before HelpHome is built. Otherwise
        // pages.Get("index") would hand it a page that is not in pages.list.
        AddPage("index", "main");
        helpHome = new HelpHome(pages.Get("index"), homeTitle, slides, slidesAdd, slidesUp, slidesDown, slidesKill,
            homeCaps, homeCapsAdd, homeCapsUp, homeCapsDown, homeCapsKill, homeLng, homeText, homeEdit);
        helpHome.Refresh();
        // The Home title field shows the menu label of index, or an empty TString when there is no
        // menu entry.
        helpHome.SetTitle(Title("index"));
        helpHigh = new HelpHigh("", pages, pagesList, host, pageTitle, pageCaps, pageCapsAdd, pageCapsUp,
            pageCapsDown, pageCapsKill, pageLng, pageText, pageSave, pageEdit);
        helpHigh.Render();
        // Cleared before the checks so that opening a project without a gallery or repository
        // drops the previous project's controller and disables its tab.
        helpGallery = null;
        helpRepo = null;
        // HelpGallery's ButtonContentView does nothing, so its button is not shown.
        if (Has("gallery")) {
            helpGallery = new HelpGallery(pages.Get("gallery"), galleryTitle, catName, cats, catAdd, catUp, catDown,
                catKill, photos, photoAdd, photoUp, photoDown, photoKill, galleryLng, galleryText, gallerySave,
                new JButton());
            helpGallery.Refresh();
            helpGallery.SetTitle(Title("gallery"));
        }
        if (Has("repository")) {
            helpRepo = new HelpRepository(pages.Get("repository"), repoTitle, repoLng, repos, repoAdd, repoKill,
                packages, pkgAdd, pkgKill);
            helpRepo.Refresh();
            helpRepo.SetTitle(Title("repository"));
        }
        // Example: a project with a gallery page but no repository page gets tab 3 on and tab 4
        // off, "Add the gallery page" disabled and "Add the repository page" enabled.
        tabs.setEnabledAt(3, helpGallery != null);
        tabs.setEnabledAt(4, helpRepo != null);
        addGallery.setEnabled(helpGallery == null);
        addRepo.setEnabled(helpRepo == null);
        // If the tab left open has just been disabled, for example Repository after opening a
        // project without that page, the view returns to Site.
        if (!tabs.isEnabledAt(tabs.getSelectedIndex()))
            tabs.setSelectedIndex(0);
    }

    /** pages.Get gives a new, unstored page when none has that name. */
    private boolean Has(String name) {
        return pages.list.contains(pages.Get(name));
    }

    /**
     * Makes the host page when missing, with its menu entry: HelpHigh hangs sub pages under menu
     * entries, and the site's menu lists only pages that have one.
     */
    private void AddPage(String name, String kind) {
        if (!Has(name)) {
            PageInfo page = new PageInfo();
            page.name = name;
            page.theme = kind;
            pages.Add(page);
        }
        // The label starts as an empty TString. Store later writes the controller's title for
        // index, gallery and repository through AddOrReplaceAll.
        pages.menus.Add(new TString(), name);
    }

    /** Site menu: adds the page "gallery" or "repository" and opens its tab. */
    void AddHostPage(String name) {
        // Store runs first so titles typed in the tabs reach pages.menus. BuildControllers resets
        // each title field from pages.menus, which would otherwise undo those edits.
        Store();
        AddPage(name, name);
        // The |= keeps a flag that is already set: adding the repository leaves useGallery as it
        // was, and adding the gallery leaves useRepo as it was.
        pages.useGallery |= name.equals("gallery");
        pages.useRepo |= name.equals("repository");
        BuildControllers();
        // The tab of the new page is enabled at this point, because BuildControllers has just
        // built its controller.
        tabs.setSelectedIndex(name.equals("gallery") ? 3 : 4);
    }

    private TString Title(String name) {
        // IndexOf gives a negative value when the name has no menu entry; that case yields an
        // empty title.
        int i = pages.menus.IndexOf(name);
        return i >= 0 ? pages.menus.GetShow(i) : new TString();
    }

    /** Compiles the site into a folder the user picks; the site opens in the browser, a fault in a message. */
    void Compile() {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Folder for the compiled site");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // A cancelled chooser returns before Store, so the model is left as it was.
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
            return;
        Store();
        new CompilerSite().MakeInSeparateThread(mac, new InfoTransfertConsole(), pages,
            chooser.getSelectedFile().getPath().replace('\\', '/') + "/", true);
    }

    /** Compiles the site and copies it to the project's FTP server, away from the Swing thread. */
    void Publish() {
        Store();
        // The thread keeps the ArrayPage taken at click time, so a New or Open during publishing
        // does not change which project is sent.
        ArrayPage site = pages;
        new Thread(() -> {
            InfoRet ret = new CompilerSite().Publish(mac, new InfoTransfertConsole(), site, site.url, site.ftpServer,
                site.ftpUser, site.ftpPwd, true);
            // On success the message names the FTP server; otherwise it shows the fault text from
            // the returned InfoRet.
            new MsgBox("Publish", ret.noFault() ? "The site is on " + site.ftpServer : ret.getFault());
        }, "Publish").start();
    }

    /**
     * Resets the model, the project folder and the languages, then fills the widgets and rebuilds
     * the controllers on the empty model.
     */
    void NewProject() {
        pages = new ArrayPage();
        projectFolder = null;
        helpLanguage.FirstStart();
        helpLanguage.Render();
        Load();
        BuildControllers();
        setTitle("Web Maker - new project");
    }

    /** Opens a project folder or its site.gst; on failure the current project stays. */
    InfoRet Open(String path) {
        // The project is read into a separate ArrayPage, and pages is replaced only after the read
        // succeeds. This is how a failed open leaves the current project in place.
        ArrayPage opened = new ArrayPage();
        InfoRet ret = opened.Open(mac, path);
        if (!ret.noFault()) {
            new MsgBox("Open", "No project could be read from " + path + "\n" + ret.getFault());
            return ret;
        }
        File f = new File(path);
        pages = opened;
        // A folder is used as given, and a file stands for its parent. For example,
        // /work/proj/site.gst gives /work/proj/.
        projectFolder = (f.isDirectory() ? f.getPath() : f.getParent()).replace('\\', '/') + "/";
        // Saved image paths are bare file names, found through the project folder.
        pages.pathProjecy = projectFolder;
        // A project saved with languages shows those languages; one without any gets the same
        // default list as a new project.
        if (pages.langsActivated.Size() > 0) {
            helpLanguage.Render(pages.langsActivated);
            helpLanguage.Render();
        } else {
            helpLanguage.FirstStart();
            helpLanguage.Render();
        }
        Load();
        BuildControllers();
        // The folder is added to the recent list only after the project has loaded without a
        // fault.
        AddRecent();
        setTitle("Web Maker - " + projectFolder);
        return ret;
    }

    /** Saves into the project folder, asking for one the first time. */
    InfoRet Save() {
        // SaveAs asks for a folder, sets projectFolder and calls Save again, which then takes the
        // path below; if the chooser is cancelled, nothing is saved.
        if (projectFolder == null)
            return SaveAs();
        Store();
        InfoRet ret = pages.Save(mac, new InfoTransfertConsole(), projectFolder);
        // On a fault, pathProjecy, the recent list and the window title stay as they were.
        if (!ret.noFault()) {
            new MsgBox("Save", ret.getFault());
            return ret;
        }
        // As in Open, image paths are resolved through the project folder, now the folder just
        // saved to.
        pages.pathProjecy = projectFolder;
        RenderLogos();
        AddRecent();
        setTitle("Web Maker - " + projectFolder);
        return ret;
    }

    /**
     * Asks for the project folder and saves there. projectFolder takes the new folder before Save
     * runs and keeps it even if that save fails.
     */
    InfoRet SaveAs() {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Folder of the project");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
            return new InfoRet();
        projectFolder = chooser.getSelectedFile().getPath().replace('\\', '/') + "/";
        return Save();
    }

    void ButtonOpen() {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Project folder or its site.gst");
        // Both kinds can be picked because Open accepts either the folder or the site.gst file
        // inside it.
        chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            Open(chooser.getSelectedFile().getPath());
    }

    void RenderRecent() {
        recentMenu.removeAll();
        ArrayString recent = new HelpOpenSave().GetRecentFixed(mac, profile);
        // The loop stops at once if the recent list reports a fault; each item keeps its own path
        // for its action.
        for (int i = 0; recent.noFault() && i < recent.Size(); i++) {
            String path = recent.Get(i);
            JMenuItem item = new JMenuItem(path);
            item.addActionListener(e -> Open(path));
            recentMenu.add(item);
        }
    }

    private void AddRecent() {
        new HelpOpenSave().GetRecent(mac, profile).Add(projectFolder);
    }

    /** Shows the file names of the current logo and icon. */
    void RenderLogos() {
        // Both labels are cleared first so that a project without a logo or icon shows nothing.
        // When several entries share a category, the last matching one is shown.
        logoName.setText("");
        iconName.setText("");
        for (int i = 0; i < pages.logos.Size(); i++) {
            if (pages.logos.Get(i).ExistInCategory("logo"))
                logoName.setText(pages.logos.Get(i).GetFileName());
            if (pages.logos.Get(i).ExistInCategory("icon"))
                iconName.setText(pages.logos.Get(i).GetFileName());
        }
    }

    /** Model to widgets. */
    void Load() {
        // A non-editable JComboBox keeps its current selection when asked for an item it does not
        // contain. Selecting index 0 first makes an unknown generalTheme show the first theme, not
        // the previous project's.
        theme.setSelectedIndex(0);
        theme.setSelectedItem(pages.generalTheme);
        // The font is reset to "" before pages.font is selected; a value missing from the list
        // leaves whatever selection the reset gave.
        font.setSelectedItem("");
        font.setSelectedItem(pages.font);
        try {
            for (String f : text.keySet())
                text.get(f).setText((String) ArrayPage.class.getField(f).get(pages));
            for (String f : check.keySet())
                check.get(f).setSelected(ArrayPage.class.getField(f).getBoolean(pages));
        } catch (ReflectiveOperationException e) {
            // Reflection errors mean a name in TEXTS or SWITCHES has no matching field; they are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Widgets to model; called before Save (and before Compile or Publish). */
    void Store() {
        // Languages are taken from the language list; Open reads them back through langsActivated.
        pages.langsActivated = helpLanguage.LanguageSelected();
        pages.generalTheme = (String) theme.getSelectedItem();
        pages.font = (String) font.getSelectedItem();
        // The host pages' titles are their menu labels; sub pages get theirs when they are added.
        Menu titles = new Menu();
        titles.Add(helpHome.GetTitle(), "index");
        if (helpGallery != null) titles.Add(helpGallery.GetTitle(), "gallery");
        if (helpRepo != null) titles.Add(helpRepo.GetTitle(), "repository");
        // Only the three host pages are placed in titles; sub pages' menu entries are not written
        // here.
        pages.menus.AddOrReplaceAll(titles);
        try {
            for (String f : text.keySet())
                ArrayPage.class.getField(f).set(pages, text.get(f).getText());
            for (String f : check.keySet())
                ArrayPage.class.getField(f).setBoolean(pages, check.get(f).isSelected());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        // Building a JFrame without a display throws HeadlessException, so the program prints a
        // hint and exits with status 1 instead.
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println("Web Maker needs a display (set DISPLAY, or run it under xvfb-run).");
            System.exit(1);
        }
        // The window is built and shown on the Swing event thread.
        SwingUtilities.invokeLater(() -> {
            GuiHome home = new GuiHome();
            // EXIT_ON_CLOSE ends the program both from the close box and from File, Exit, which
            // sends WINDOW_CLOSING.
            home.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            home.setVisible(true);
        });
    }
}
