// Stand-in for the base library's osdependent.ImagesBasicLinux, written for this project from its callers.
package osdependent;

import gbase.MAC;

import graphic2d.Image;
import graphic2d.InfoImage;

public class ImagesBasicLinux {
    String ClassName = "ImagesBasicLinux";

    public ImagesBasicLinux() {
    }

    /** Size of the picture, read the same way as graphic2d.Image does. */
    public InfoImage GetInfo(MAC mac, String path) {
        return new Image().GetInfo(mac, path);
    }
}
