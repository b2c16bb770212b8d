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

public class BlindPeople {
    String ClassName = "BlindPeople";
    public BlindPeople() { throw new UnsupportedOperationException("not written yet"); }
    public String ConvertHTML(ArrayPage ext, String html, String lng) { throw new UnsupportedOperationException("not written yet"); }
}
