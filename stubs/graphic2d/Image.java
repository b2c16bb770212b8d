// Stand-in for the base library's graphic2d.Image, written for this project from its callers.
package graphic2d;

import gbase.MAC;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class Image {
    String ClassName = "Image";

    public Image() {
    }

    /**
     * Size of the picture: read from its header by ImageIO (jpg, png, gif, bmp), and for an svg from
     * the width and height attributes of its svg element. Anything else is a fault.
     */
    public InfoImage GetInfo(MAC mac, String path) {
        InfoImage ret = new InfoImage();
        try {
            if (path.toLowerCase().endsWith(".svg")) {
                Matcher tag = Pattern.compile("<svg\\b[^>]*>").matcher(Files.readString(Path.of(path)));
                if (!tag.find() || SvgSize(tag.group(), "width") < 0 || SvgSize(tag.group(), "height") < 0) {
                    ret.ReturnInit(ClassName, "GetInfo", "no width and height in the svg element of " + path, false);
                    return ret;
                }
                ret.width = SvgSize(tag.group(), "width");
                ret.height = SvgSize(tag.group(), "height");
                return ret;
            }
            try (ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
                if (!readers.hasNext()) {
                    ret.ReturnInit(ClassName, "GetInfo", "not a picture ImageIO reads: " + path, false);
                    return ret;
                }
                ImageReader reader = readers.next();
                reader.setInput(in);
                ret.width = reader.getWidth(0);
                ret.height = reader.getHeight(0);
                reader.dispose();
            }
        } catch (IOException e) {
            ret.ReturnInit(ClassName, "GetInfo", "cannot read " + path + ": " + e, false);
        }
        return ret;
    }

    /** A width or height attribute given in pixels (with or without "px"), rounded; -1 when absent or relative. */
    private int SvgSize(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*[\"']\\s*([0-9.]+)\\s*(px)?\\s*[\"']").matcher(tag);
        return m.find() ? (int) Math.round(Double.parseDouble(m.group(1))) : -1;
    }
}
