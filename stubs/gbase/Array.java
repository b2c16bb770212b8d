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

public class Array {
    String ClassName = "Array";
    public Array() { throw new UnsupportedOperationException("not written yet"); }
    public void mergeSort(ArrayInterface a) { throw new UnsupportedOperationException("not written yet"); }
    public void Reverse(ArrayInterface a) { throw new UnsupportedOperationException("not written yet"); }
}
