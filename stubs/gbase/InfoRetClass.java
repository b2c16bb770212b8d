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

public class InfoRetClass {
    String ClassName = "InfoRetClass";
    public InfoRetClass() { throw new UnsupportedOperationException("not written yet"); }
    public void ReturnInit() { throw new UnsupportedOperationException("not written yet"); }
    public void ReturnInit(String ClassName, String method, String err, boolean bug) { throw new UnsupportedOperationException("not written yet"); }
    public void ReturnInit(String ClassName, String method, String err, InfoRetInterface otherError) { throw new UnsupportedOperationException("not written yet"); }
    public void ReturnInit(String ClassName, String method, MAC mac, String path) { throw new UnsupportedOperationException("not written yet"); }
    public void ReturnInit(String ClassName, String method, InfoRetInterface otherError) { throw new UnsupportedOperationException("not written yet"); }
    public boolean noFault() { throw new UnsupportedOperationException("not written yet"); }
    public String getFault() { throw new UnsupportedOperationException("not written yet"); }
}
