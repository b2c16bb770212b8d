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

public class Gallery {
    String ClassName = "Gallery";
    public Gallery() { throw new UnsupportedOperationException("not written yet"); }
    public String AddToAnImgTag(String imgTag, int index) { throw new UnsupportedOperationException("not written yet"); }
    public String JavaScriptToAdd(int index) { throw new UnsupportedOperationException("not written yet"); }
    public String GetCss(int n) { throw new UnsupportedOperationException("not written yet"); }
}
