package theme.themes.nimbus;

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

public class W3Slideshow {
    String ClassName = "W3Slideshow";
    public W3Slideshow() { throw new UnsupportedOperationException("not written yet"); }
    public String Slideshow(MAC mac, ArrayPage ext) { throw new UnsupportedOperationException("not written yet"); }
}
