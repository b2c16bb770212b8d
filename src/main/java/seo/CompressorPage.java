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

public class CompressorPage {
    String ClassName = "CompressorPage";
    public CompressorPage(String html) { throw new UnsupportedOperationException("not written yet"); }
    public CompressorPage Optimize(ArrayPage ext) { throw new UnsupportedOperationException("not written yet"); }
    public StringBuilder toStringBuilder() { throw new UnsupportedOperationException("not written yet"); }
    public int PercentCompressCompare() { throw new UnsupportedOperationException("not written yet"); }
}
