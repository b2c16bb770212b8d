// Stand-in for the base library's graphic2d.InfoImage, written for this project from its callers.
package graphic2d;

import gbase.InfoRetClass;
import gbase.InfoRetInterface;

/** Size of a picture, or the fault that kept it from being read. */
public class InfoImage extends InfoRetClass implements InfoRetInterface {
    String ClassName = "InfoImage";
    public int width;
    public int height;

    public InfoImage() {
    }

    /**
     * True for 4:3 within a pixel: the shape of every photo size the themes use (320x240, 640x480,
     * 240x180); any other shape makes the editor offer a crop.
     */
    public boolean ImageIsPerfectAspectRatio() {
        return width > 0 && Math.abs(width * 3 - height * 4) <= 4;
    }

    public String toString() {
        return noFault() ? width + "x" + height : getFault();
    }
}
