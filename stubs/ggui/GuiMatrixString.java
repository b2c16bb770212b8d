package ggui;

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

public class GuiMatrixString {
    String ClassName = "GuiMatrixString";
    public GuiMatrixString(JTable table) { throw new UnsupportedOperationException("not written yet"); }
    public void SetMode(MatrixString m) { throw new UnsupportedOperationException("not written yet"); }
    public void Clean() { throw new UnsupportedOperationException("not written yet"); }
    public MatrixString toMatrixString() { throw new UnsupportedOperationException("not written yet"); }
}
