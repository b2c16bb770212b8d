/*
 * Tests the repository page editor. setUp adds one repository with codename "stable" and
 * components "main contrib" through GuiAddRepo, and AddPackage adds a package file tied to that
 * repository through GuiAddPackage. The packages list shows folders, not file names: killing a
 * selected folder removes every package under it, and killing with nothing selected removes
 * nothing.
 */
package gui.intermedio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gbase.MAC;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import theme.PageInfo;

class HelpRepositoryTest {
    final PageInfo page = new PageInfo();
    final JList<String> repos = new JList<>();
    final JList<String> packages = new JList<>();
    HelpRepository repo;

    @BeforeEach
    void setUp() throws Exception {
        Ui.Languages();
        Ui.On(() -> {
            repo = new HelpRepository(page, new JTextField(), new JComboBox<>(), repos, new JButton(), new JButton(),
                packages, new JButton(), new JButton());
            repo.Refresh();
        });
        // Queued because GuiAddRepo is modal; running it with Ui.On would block until the dialog
        // closed.
        Ui.Later(() -> repo.ButtonMenuAdd(new MAC("test")));
        GuiAddRepo r = Ui.Await(GuiAddRepo.class);
        Ui.On(() -> {
            r.codename.setText("stable");
            r.components.setText("main contrib");
        });
        Ui.Ok(r);
    }

    private void AddPackage(String path) throws Exception {
        Ui.Later(repo::ButtonPackageAdd);
        GuiAddPackage p = Ui.Await(GuiAddPackage.class);
        Ui.On(() -> {
            p.file.setText(path);
            // Index 0 is the only repository, the one added in setUp.
            p.repos.setSelectedIndex(0);
        });
        Ui.Ok(p);
    }

    @Test
    void addsARepositoryAndAPackage() throws Exception {
        // The category list joins the codename and the components: "stable" plus "main contrib".
        assertEquals("stable main contrib", page.files.CategoryList().toString(","));
        AddPackage("/srv/pool/tool_1.0_all.deb");
        assertEquals("/srv/pool/tool_1.0_all.deb", page.files.Get(0).path);
        assertEquals("stable main contrib", page.files.Get(0).category.toString(","));
        // The list entry is the package's parent folder, "/srv/pool", not its file name.
        assertEquals("/srv/pool", packages.getModel().getElementAt(0));
    }

    @Test
    void removingAFolderRemovesEveryPackageInIt() throws Exception {
        AddPackage("/srv/pool/a.deb");
        AddPackage("/srv/pool/b.deb");
        // Removal goes by folder, so the .rpm goes too: three files in /srv/pool leave zero.
        AddPackage("/srv/pool/c.rpm");
        Ui.On(() -> {
            packages.setSelectedIndex(0);
            repo.ButtonPackageKill();
        });
        assertEquals(0, page.files.Size());
    }

    @Test
    void killingWithNoPackageSelectedKeepsThePackages() throws Exception {
        AddPackage("/srv/pool/a.deb");
        // Nothing was selected, so the list index is -1 and the one package stays.
        Ui.On(repo::ButtonPackageKill);
        assertEquals(1, page.files.Size());
    }
}
