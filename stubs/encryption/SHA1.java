package encryption;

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

public class SHA1 {
    String ClassName = "SHA1";
    public SHA1() { throw new UnsupportedOperationException("not written yet"); }
    public String Hash(String s) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRetString HashFile(MAC mac, String path, boolean flag) { throw new UnsupportedOperationException("not written yet"); }
}
