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

public class ConfArray {
    String ClassName = "ConfArray";
    public ConfArray(MAC mac, ProfileInterface profile, String path, ArrayString defaults) { throw new UnsupportedOperationException("not written yet"); }
    public ArrayString GetList() { throw new UnsupportedOperationException("not written yet"); }
}
