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

public class Time {
    String ClassName = "Time";
    public Time() { throw new UnsupportedOperationException("not written yet"); }
    public Time(Time other) { throw new UnsupportedOperationException("not written yet"); }
    public Time(long millis) { throw new UnsupportedOperationException("not written yet"); }
    public long GetMilliseconds() { throw new UnsupportedOperationException("not written yet"); }
    public String GetTime(String format) { throw new UnsupportedOperationException("not written yet"); }
}
