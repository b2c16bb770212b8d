// Stand-in for the base library's graphic2d.QRCode, written for this project from its callers.
package graphic2d;

import gbase.InfoRet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageConfig;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

/** PNG QR codes, encoded by ZXing (Maven com.google.zxing). */
public class QRCode {
    String ClassName = "QRCode";

    public QRCode() {
    }

    /** True when the ZXing encoder is on the class path. */
    public boolean IsInstalled() {
        try {
            Class.forName("com.google.zxing.qrcode.QRCodeWriter");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Black QR code on white. */
    public InfoRet Render(String text, int size, String path) {
        return Render(text, size, path, "black", false);
    }

    /**
     * Writes a size x size PNG QR code of the text: modules in the CSS colour ("#rgb", "#rrggbb" or a
     * name java.awt.Color knows, such as "red"; black otherwise) on white, or on a transparent
     * background when transparent is true.
     */
    public InfoRet Render(String text, int size, String path, String color, boolean transparent) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            MatrixToImageConfig config = new MatrixToImageConfig(CssColor(color).getRGB(), transparent ? 0 : 0xFFFFFFFF);
            MatrixToImageWriter.writeToPath(m, "png", Path.of(path), config);
        } catch (WriterException | IOException | NumberFormatException e) {
            return new InfoRet(ClassName, "Render", "cannot write " + path + ": " + e.getMessage(), false);
        }
        return new InfoRet();
    }

    private Color CssColor(String css) {
        String c = css.trim();
        if (c.matches("#[0-9a-fA-F]{3}"))
            c = "#" + c.charAt(1) + c.charAt(1) + c.charAt(2) + c.charAt(2) + c.charAt(3) + c.charAt(3);
        if (c.startsWith("#"))
            return Color.decode(c);
        try {
            return (Color) Color.class.getField(c.toLowerCase()).get(null);
        } catch (ReflectiveOperationException e) {
            return Color.BLACK;
        }
    }
}
