// Stand-in for the base library's graphic2d.FaceDetect.FaceDetect, written for this project from its callers.
package graphic2d.FaceDetect;

import gbase.InfoRet;
import gbase.InfoRetString;
import gbase.MAC;

import osdependent.Shell;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Hides the faces in a photo. The faces are found by the facedetect program (Debian package
 * facedetect, OpenCV's Haar cascades); where it is not installed the photo is left as it is.
 */
public class FaceDetect {
    String ClassName = "FaceDetect";

    public FaceDetect() {
    }

    /** Pixelates every face facedetect finds, in place: each face becomes about 10x10 blocks. */
    public InfoRet FaceObfuscation(MAC mac, String path) {
        Shell sh = new Shell();
        if (!sh.IsInstalled("facedetect"))
            return new InfoRet();
        InfoRetString faces = sh.Run(null, "facedetect", path);
        if (!faces.noFault())
            return new InfoRet(ClassName, "FaceObfuscation", faces);
        if (faces.retVar.isBlank())
            return new InfoRet();
        try {
            BufferedImage img = ImageIO.read(new File(path));
            if (img == null)
                return new InfoRet(ClassName, "FaceObfuscation", "not a picture ImageIO reads: " + path, false);
            Graphics2D g = img.createGraphics();
            for (String line : faces.retVar.strip().split("\n")) {
                String[] r = line.trim().split(" ");
                int x = Integer.parseInt(r[0]), y = Integer.parseInt(r[1]);
                int w = Integer.parseInt(r[2]), h = Integer.parseInt(r[3]);
                int b = Math.max(1, Math.max(w, h) / 10);
                for (int by = y; by < y + h; by += b)
                    for (int bx = x; bx < x + w; bx += b) {
                        g.setColor(new Color(img.getRGB(Math.min(bx + b / 2, x + w - 1), Math.min(by + b / 2, y + h - 1)), true));
                        g.fillRect(bx, by, Math.min(b, x + w - bx), Math.min(b, y + h - by));
                    }
            }
            g.dispose();
            ImageIO.write(img, path.substring(path.lastIndexOf('.') + 1).toLowerCase(), new File(path));
        } catch (IOException e) {
            return new InfoRet(ClassName, "FaceObfuscation", "cannot rewrite " + path + ": " + e.getMessage(), false);
        }
        return new InfoRet();
    }
}
