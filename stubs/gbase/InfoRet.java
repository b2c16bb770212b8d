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

public class InfoRet extends InfoRetClass implements InfoRetInterface {
    String ClassName = "InfoRet";
    public InfoRet() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet(String ClassName, String method, String err, boolean bug) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet(String ClassName, String method, InfoRetInterface otherError) { throw new UnsupportedOperationException("not written yet"); }
}
