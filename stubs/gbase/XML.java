package gbase;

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

public class XML {
    String ClassName = "XML";
    public XML(String text) { throw new UnsupportedOperationException("not written yet"); }
    public XML Sub(String tag) { throw new UnsupportedOperationException("not written yet"); }
    public boolean SubExist(String tag) { throw new UnsupportedOperationException("not written yet"); }
    public boolean toBool(boolean def) { throw new UnsupportedOperationException("not written yet"); }
    public int toInt(int def) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRetInt toRetInt() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRetLong toRetLong() { throw new UnsupportedOperationException("not written yet"); }
    public String toString(String def) { throw new UnsupportedOperationException("not written yet"); }
}
