package theme.themes.marketing;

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

public class marketing implements ThemeFolder {
    String ClassName = "marketing";
    public marketing() { throw new UnsupportedOperationException("not written yet"); }
    public String ModuleName() { throw new UnsupportedOperationException("not written yet"); }
    public boolean IsFree() { throw new UnsupportedOperationException("not written yet"); }
    public ThemeMultiplex GetMultiPages() { throw new UnsupportedOperationException("not written yet"); }
    public ThemeSinlgeplex GetSinglePage() { throw new UnsupportedOperationException("not written yet"); }
}
