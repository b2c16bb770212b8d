package encryption.gpg;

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

public class GPG {
    String ClassName = "GPG";
    public GPG() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRetString EncryptString(MAC mac, String text, String fingerprint) { throw new UnsupportedOperationException("not written yet"); }
}
