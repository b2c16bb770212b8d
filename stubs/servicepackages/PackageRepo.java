package servicepackages;

import gbase.*;
import theme.*;
import backend.*;
import gui.intermedio.*;
import theme.themes.*;
import graphic2d.*;
import gstream.*;
import servicepackages.*;
import encryption.gpg.*;
import javax.swing.JFrame;
import javax.swing.JTable;
import java.io.OutputStream;
import java.io.DataInputStream;

public class PackageRepo {
    String ClassName = "PackageRepo";
    public PackageRepo() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet RepoMake(MAC mac, PackageRepoNewInfo info) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet RepoAddPackage(MAC mac, String path, String codename, String file) { throw new UnsupportedOperationException("not written yet"); }
}
