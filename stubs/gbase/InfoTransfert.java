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

public class InfoTransfert {
    String ClassName = "InfoTransfert";
    public void SetStart() { throw new UnsupportedOperationException("not written yet"); }
    public void SetOperationName(String name) { throw new UnsupportedOperationException("not written yet"); }
    public void SetPercent(int done, int total) { throw new UnsupportedOperationException("not written yet"); }
    public void SetEnd() { throw new UnsupportedOperationException("not written yet"); }
}
