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

public class TinyMCE {
    String ClassName = "TinyMCE";
    public TinyMCE() { throw new UnsupportedOperationException("not written yet"); }
    public String Head(ArrayPage ext) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet ExtractThemeTinyMCE(MAC mac, String path) { throw new UnsupportedOperationException("not written yet"); }
}
