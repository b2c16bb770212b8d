package gstream;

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

public class StreamInvestigation {
    String ClassName = "StreamInvestigation";
    public StreamInvestigation() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet CopyStream(InfoTransfert it, GeneralProposeInputStream in, OutputStream out) { throw new UnsupportedOperationException("not written yet"); }
}
