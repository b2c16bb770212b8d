package gui.intermedio;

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

public class GuiEditText {
    String ClassName = "GuiEditText";
    public GuiEditText(EventAddText caller, String note) { throw new UnsupportedOperationException("not written yet"); }
    public void Show(TString cap, int index) { throw new UnsupportedOperationException("not written yet"); }
}
