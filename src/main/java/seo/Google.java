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

public class Google {
    String ClassName = "Google";
    public Google() { throw new UnsupportedOperationException("not written yet"); }
    public String GoogleSerpDescription(String description) { throw new UnsupportedOperationException("not written yet"); }
    public String GoogleMapsBody(ArrayPage ext) { throw new UnsupportedOperationException("not written yet"); }
    public String GoogleMapsDiv() { throw new UnsupportedOperationException("not written yet"); }
    public String GoogleAnalyticsHead(ArrayPage ext, String code) { throw new UnsupportedOperationException("not written yet"); }
    public String GoogleAnalyticsBody(String code) { throw new UnsupportedOperationException("not written yet"); }
}
