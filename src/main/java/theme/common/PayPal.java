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

public class PayPal {
    String ClassName = "PayPal";
    public PayPal() { throw new UnsupportedOperationException("not written yet"); }
    public String Sell(String paypal) { throw new UnsupportedOperationException("not written yet"); }
}
