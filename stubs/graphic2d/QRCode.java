package graphic2d;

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

public class QRCode {
    String ClassName = "QRCode";
    public QRCode() { throw new UnsupportedOperationException("not written yet"); }
    public boolean IsInstalled() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet Render(String text, int size, String path) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet Render(String text, int size, String path, String color, boolean flag) { throw new UnsupportedOperationException("not written yet"); }
}
