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

public class VFS {
    String ClassName = "VFS";
    public VFSExtends Extends;
    public VFS() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet FileCopy(MAC mac, InfoTransfert it, String src, String dst) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRetBool FileCopyIfNotTheSame(MAC mac, InfoTransfert it, String src, String dst) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRetBool FileExist(MAC mac, String path) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRetString FileGet(MAC mac, String path) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet FileKillIfExist(MAC mac, String path) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet FileSet(MAC mac, String path, String content) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet FolderMakeIfNotExist(MAC mac, String path) { throw new UnsupportedOperationException("not written yet"); }
    public ArrayString TreeCopy(MAC mac, InfoTransfert it, String src, String dst) { throw new UnsupportedOperationException("not written yet"); }
}
