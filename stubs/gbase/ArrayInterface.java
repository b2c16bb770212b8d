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

public interface ArrayInterface {
    Object OrderGet(int i);
    void OrderSet(int i, Object o);
    boolean OrderCompareIsMoreThan(int i1, int i2);
    int Size();
}
