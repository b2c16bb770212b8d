package localutils.filessytem.mount;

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

public class Mount {
    String ClassName = "Mount";
    public Mount() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRetBool IsMounted(MAC mac, String remote, String local) { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet Umount(MAC mac, String local, boolean force) { throw new UnsupportedOperationException("not written yet"); }
}
