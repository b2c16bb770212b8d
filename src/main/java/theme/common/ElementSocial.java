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

public class ElementSocial {
    String ClassName = "ElementSocial";
    public ElementSocial() { throw new UnsupportedOperationException("not written yet"); }
    public String GetHead(ArrayPage ext) { throw new UnsupportedOperationException("not written yet"); }
    public String GetFooter(ArrayPage ext) { throw new UnsupportedOperationException("not written yet"); }
    public String GetFooter(ArrayPage ext, String css) { throw new UnsupportedOperationException("not written yet"); }
}
