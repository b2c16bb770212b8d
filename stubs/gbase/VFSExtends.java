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

public class VFSExtends {
    String ClassName = "VFSExtends";
    public String GetFileName(String path, boolean withExtension) { throw new UnsupportedOperationException("not written yet"); }
    public String GetPath(String path, String def) { throw new UnsupportedOperationException("not written yet"); }
}
