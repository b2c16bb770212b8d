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

public class ArrayString extends InfoRetClass implements InfoRetInterface {
    String ClassName = "ArrayString";
    public ArrayString() { throw new UnsupportedOperationException("not written yet"); }
    public ArrayString(ArrayString other) { throw new UnsupportedOperationException("not written yet"); }
    public ArrayString(String text, String separator) { throw new UnsupportedOperationException("not written yet"); }
    public ArrayString(String text, String separator, int minSize) { throw new UnsupportedOperationException("not written yet"); }
    public ArrayString(String ClassName, String method, InfoRetInterface otherError) { throw new UnsupportedOperationException("not written yet"); }
    public void Add(String s) { throw new UnsupportedOperationException("not written yet"); }
    public void Add(ArrayString s) { throw new UnsupportedOperationException("not written yet"); }
    public void Clear() { throw new UnsupportedOperationException("not written yet"); }
    public boolean Contain(String s) { throw new UnsupportedOperationException("not written yet"); }
    public boolean Contain(ArrayString s) { throw new UnsupportedOperationException("not written yet"); }
    public boolean Exist(String s) { throw new UnsupportedOperationException("not written yet"); }
    public String Get(int i) { throw new UnsupportedOperationException("not written yet"); }
    public int IndexOf(String s) { throw new UnsupportedOperationException("not written yet"); }
    public boolean IsEmpty() { throw new UnsupportedOperationException("not written yet"); }
    public boolean IsInVector(String s) { throw new UnsupportedOperationException("not written yet"); }
    public void Kill(String s) { throw new UnsupportedOperationException("not written yet"); }
    public void Kill(int i) { throw new UnsupportedOperationException("not written yet"); }
    public void KillDuplicies() { throw new UnsupportedOperationException("not written yet"); }
    public void KillEmptyOrSpace() { throw new UnsupportedOperationException("not written yet"); }
    public void Set(int i, String s) { throw new UnsupportedOperationException("not written yet"); }
    public int Size() { throw new UnsupportedOperationException("not written yet"); }
    public boolean StartWith(String s) { throw new UnsupportedOperationException("not written yet"); }
    public String[] toArray() { throw new UnsupportedOperationException("not written yet"); }
    public void toLowerChars() { throw new UnsupportedOperationException("not written yet"); }
    public String toString(String separator) { throw new UnsupportedOperationException("not written yet"); }
}
