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

public class Report {
    String ClassName = "Report";
    public Report() { throw new UnsupportedOperationException("not written yet"); }
    public void Log(String ClassName, String msg) { throw new UnsupportedOperationException("not written yet"); }
    public void Bug(String ClassName, String method, String msg) { throw new UnsupportedOperationException("not written yet"); }
    public void Error(String ClassName, String method, String msg) { throw new UnsupportedOperationException("not written yet"); }
}
