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

public class W3Menu {
    String ClassName = "W3Menu";
    public W3Menu() { throw new UnsupportedOperationException("not written yet"); }
    public String GetMenu(ArrayPage ext, String lng, ArrayPhotos logo) { throw new UnsupportedOperationException("not written yet"); }
    public String AfterMenu(ArrayPage ext) { throw new UnsupportedOperationException("not written yet"); }
    public String EndMainPage() { throw new UnsupportedOperationException("not written yet"); }
    public String GetMenuScript() { throw new UnsupportedOperationException("not written yet"); }
}
