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

public class PackageRepoNewInfo {
    String ClassName = "PackageRepoNewInfo";
    public String path;
    public String Codename;
    public String Components;
    public PackageRepoNewInfo(String init) { throw new UnsupportedOperationException("not written yet"); }
    public String toStringInit() { throw new UnsupportedOperationException("not written yet"); }
}
