package gui.intermedio;

import gbase.Report;

import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

/**
 * Asked about a picture that is not in the 4:3 aspect ratio of the pages' pictures: the user keeps
 * it as it is, or crops it in place to the largest centred 4:3 area (raster pictures only).
 */
public class PhotoEditorCaller {
    String ClassName = "PhotoEditorCaller";
    static final String KEEP = "Keep as it is";
    static final String CROP = "Crop to 4:3";
    private final String path;

    public PhotoEditorCaller(String path, boolean a, boolean b) {
        this.path = path;
    }

    /**
     * Blocks until the user has chosen; without a display the picture is kept.
     */
    public void WaitUserChoise() {
        // A dialog cannot be shown without a display, so the picture is kept.
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        Object[] choices = {KEEP, CROP};
        int choice = JOptionPane.showOptionDialog(null, "The picture " + path + " is not in the 4:3 aspect ratio.",
            "Picture", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, choices, KEEP);
        // 1 is the index of CROP in choices. Closing the dialog gives -1 and keeps the picture.
        if (choice == 1) {
            try {
                BufferedImage img = ImageIO.read(new File(path));
                // ImageIO reads no vector pictures such as SVG (null), so they are kept.
                if (img == null) {
                    return;
                }
                // Example: 1000 x 600 gives w = min(1000, 800) = 800 and h = min(600, 750) = 600.
                // That is an 800 x 600 area starting at x = 100. Integer division can leave the
                // ratio a pixel off.
                int w = Math.min(img.getWidth(), img.getHeight() * 4 / 3);
                int h = Math.min(img.getHeight(), img.getWidth() * 3 / 4);
                // Anything not ending in .png is written as JPEG, over the same file.
                String format = path.toLowerCase().endsWith(".png") ? "png" : "jpg";
                ImageIO.write(img.getSubimage((img.getWidth() - w) / 2, (img.getHeight() - h) / 2, w, h), format,
                    new File(path));
            }
            catch (IOException e) {
                new Report().Error(ClassName, "WaitUserChoise", e.getMessage());
            }
        }
    }
}
