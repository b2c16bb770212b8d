package theme.common;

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

public class htmlA {
    String ClassName = "htmlA";
    public htmlA() { throw new UnsupportedOperationException("not written yet"); }
    public String A(String url, String link, String css) { throw new UnsupportedOperationException("not written yet"); }
    public boolean ExistASpecialLink(String url) { throw new UnsupportedOperationException("not written yet"); }
}
