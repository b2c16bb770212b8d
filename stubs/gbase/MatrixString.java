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

public class MatrixString {
    String ClassName = "MatrixString";
    public MatrixString(String text, String colSep, String rowSep) { throw new UnsupportedOperationException("not written yet"); }
    public String toHtml(String a, String css) { throw new UnsupportedOperationException("not written yet"); }
    public String toString(String rowSep, String colSep) { throw new UnsupportedOperationException("not written yet"); }
}
