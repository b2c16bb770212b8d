package seo;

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

public class CompressorImage {
    String ClassName = "CompressorImage";
    public CompressorImage() { throw new UnsupportedOperationException("not written yet"); }
    public String NewGenFormat() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet CommercialResize(MAC mac, String path, int w, int h) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet CommercialImageFormat(MAC mac, String path) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet CommercialOptimize(MAC mac, String path, int level) { throw new UnsupportedOperationException("not written yet"); }
}
