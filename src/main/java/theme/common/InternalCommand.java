package theme.common;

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

public class InternalCommand {
    String ClassName = "InternalCommand";
    public boolean ampHideImg;
    public boolean ampHideTitle;
    public boolean isNotZigZag;
    public boolean titleInsideImg;
    public boolean titleOnSeparateDiv;
    public boolean titleOnTop;
    public InternalCommand() { throw new UnsupportedOperationException("not written yet"); }
    public InternalCommand(String caller) { throw new UnsupportedOperationException("not written yet"); }
    public boolean IsNewTitle(String s) { throw new UnsupportedOperationException("not written yet"); }
    public String RemoveCommands(String s) { throw new UnsupportedOperationException("not written yet"); }
}
