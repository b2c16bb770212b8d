package theme.themes;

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

public interface RenderType {
    String RenderCap(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng, int indexCap);
    String RenderImgCompare(String projectPath, ArrayPage ext, PageInfo info, String caller);
    String RenderObject(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderImg(String projectPath, ArrayPage ext, PageInfo info, String caller);
    String RenderVideo(String projectPath, ArrayPage ext, PageInfo info, String caller);
    String RenderTestimonial(String projectPath, ArrayPage ext, PageInfo info, String caller);
    String RenderWCard(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderBallance(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderDownload(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderTable(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderPaypal(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
}
