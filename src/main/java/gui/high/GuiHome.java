package gui.high;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.InfoTransfertConsole;
import gbase.MAC;
import gbase.ProfileInterface;

import ggui.MsgBox;

import gui.intermedio.GTString;
import gui.intermedio.HelpFont;
import gui.intermedio.HelpLogo;
import gui.intermedio.HelpOpenSave;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.LinkedHashMap;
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
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import theme.ArrayPage;

/**
 * Main window: the File menu opens and saves a project (an ArrayPage kept as site.gst in a folder),
 * the Site tab edits the site-wide settings. Later parts add their tabs to tabs and their menus to
 * the menu bar, and their controllers in BuildControllers.
 */
public class GuiHome extends JFrame {
    private final String ClassName = "GuiHome";
    final MAC mac = new MAC("GuiHome");
    final ProfileInterface profile = new ProfileInterface() { };
    ArrayPage pages = new ArrayPage();
    String projectFolder = null;

    final JMenuBar menuBar = new JMenuBar();
    final JMenu fileMenu = new JMenu("File");
    final JMenu recentMenu = new JMenu("Open recent");
    final JTabbedPane tabs = new JTabbedPane();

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
    final Map<String, JCheckBox> check = new LinkedHashMap<>();

    HelpLanguage helpLanguage;
    HelpLogo helpLogo;

    static final String[][] TEXTS = {
        {"title", "Site title"}, {"url", "Site url"}, {"slogan", "Slogan"}, {"producer", "Producer"},
        {"serpDescription", "Description for search engines"}, {"piva", "VAT number"},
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
    static final String[][] SWITCHES = {
        {"dynamicPHP", "Dynamic PHP"}, {"dynamicASP", "Dynamic ASP"}, {"useAMP", "AMP pages"},
        {"useAMPwithImage", "Images in AMP pages"}, {"bannerGDPR", "GDPR cookie banner"},
        {"bannerDIP", "Legal note"}, {"compression", "Compress images"}, {"specialEffects", "Special effects"}};

    public GuiHome() {
        super("Web Maker");
        JMenuItem item;
        fileMenu.add(item = new JMenuItem("New"));
        item.addActionListener(e -> NewProject());
        fileMenu.add(item = new JMenuItem("Open..."));
        item.addActionListener(e -> ButtonOpen());
        fileMenu.add(recentMenu);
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
        item.addActionListener(e -> dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING)));
        menuBar.add(fileMenu);
        setJMenuBar(menuBar);

        // The language list is shared through GTString, so it is set before any controller exists.
        new GTString().GuiHome(lngUsed);
        helpLanguage = new HelpLanguage(lngUsed, lngAll);
        new HelpFont(font);
        logo.addActionListener(e -> { helpLogo.ButtonLogoAdd(); RenderLogos(); });
        icon.addActionListener(e -> { helpLogo.ButtonIconAdd(); RenderLogos(); });
        lngAdd.addActionListener(e -> helpLanguage.EventAdd());
        lngRemove.addActionListener(e -> { if (lngUsed.getSelectedIndex() >= 0) helpLanguage.EventRemove(); });

        JPanel top = new JPanel(new GridLayout(0, 1));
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
            text.put(f[0], new JTextField(30));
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
        tabs.addTab("Site", site);
        add(tabs);

        NewProject();
        setSize(1100, 750);
        setLocationRelativeTo(null);
    }

    private static JPanel Row(java.awt.Component a, java.awt.Component b) {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row.add(a);
        row.add(b);
        return row;
    }

    /** Rebuilds the controllers that hold parts of pages; called after New and Open. */
    void BuildControllers() {
        helpLogo = new HelpLogo(pages.logos);
        RenderLogos();
    }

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
        ArrayPage opened = new ArrayPage();
        InfoRet ret = opened.Open(mac, path);
        if (!ret.noFault()) {
            new MsgBox("Open", "No project could be read from " + path + "\n" + ret.getFault());
            return ret;
        }
        File f = new File(path);
        pages = opened;
        projectFolder = (f.isDirectory() ? f.getPath() : f.getParent()).replace('\\', '/') + "/";
        // Saved image paths are bare file names, found through the project folder.
        pages.pathProjecy = projectFolder;
        if (pages.langsActivated.Size() > 0) {
            helpLanguage.Render(pages.langsActivated);
            helpLanguage.Render();
        } else {
            helpLanguage.FirstStart();
            helpLanguage.Render();
        }
        Load();
        BuildControllers();
        AddRecent();
        setTitle("Web Maker - " + projectFolder);
        return ret;
    }

    /** Saves into the project folder, asking for one the first time. */
    InfoRet Save() {
        if (projectFolder == null)
            return SaveAs();
        Store();
        InfoRet ret = pages.Save(mac, new InfoTransfertConsole(), projectFolder);
        if (!ret.noFault()) {
            new MsgBox("Save", ret.getFault());
            return ret;
        }
        pages.pathProjecy = projectFolder;
        RenderLogos();
        AddRecent();
        setTitle("Web Maker - " + projectFolder);
        return ret;
    }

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
        chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            Open(chooser.getSelectedFile().getPath());
    }

    void RenderRecent() {
        recentMenu.removeAll();
        ArrayString recent = new HelpOpenSave().GetRecentFixed(mac, profile);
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
        font.setSelectedItem("");
        font.setSelectedItem(pages.font);
        try {
            for (String f : text.keySet())
                text.get(f).setText((String) ArrayPage.class.getField(f).get(pages));
            for (String f : check.keySet())
                check.get(f).setSelected(ArrayPage.class.getField(f).getBoolean(pages));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Widgets to model; called before Save (and before Compile or Publish). */
    void Store() {
        pages.langsActivated = helpLanguage.LanguageSelected();
        pages.font = (String) font.getSelectedItem();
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
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println("Web Maker needs a display (set DISPLAY, or run it under xvfb-run).");
            System.exit(1);
        }
        SwingUtilities.invokeLater(() -> {
            GuiHome home = new GuiHome();
            home.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            home.setVisible(true);
        });
    }
}
