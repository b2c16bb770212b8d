package theme.themesamp.amparchi;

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

public class Amparchi implements ThemeSinlgeplex {
    String ClassName = "Amparchi";
    public Amparchi() { throw new UnsupportedOperationException("not written yet"); }
    public InfoRet RenderMain(MAC mac, ArrayPage ext, String lng) { throw new UnsupportedOperationException("not written yet"); }
    public String SubRenderPage(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) { throw new UnsupportedOperationException("not written yet"); }
    public String SubRenderRepository(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) { throw new UnsupportedOperationException("not written yet"); }
    public String SubRenderTeam(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) { throw new UnsupportedOperationException("not written yet"); }
    public String SubRenderContact(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) { throw new UnsupportedOperationException("not written yet"); }
    public String SubRenderGallery(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) { throw new UnsupportedOperationException("not written yet"); }
    public String SubRenderBlog(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) { throw new UnsupportedOperationException("not written yet"); }
    public String SubRenderObjects(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) { throw new UnsupportedOperationException("not written yet"); }
    public String SubRenderBilancio(MAC mac, PageInfo info, ArrayPage ext, String menuName, String menuShow, String lng) { throw new UnsupportedOperationException("not written yet"); }
}
