package graphic2d;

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

public class InfoImage extends InfoRetClass implements InfoRetInterface {
    String ClassName = "InfoImage";
    public int width;
    public int height;
    public InfoImage() { throw new UnsupportedOperationException("not written yet"); }
    public boolean ImageIsPerfectAspectRatio() { throw new UnsupportedOperationException("not written yet"); }
}
