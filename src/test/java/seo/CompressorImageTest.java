/*
 * Checks image resizing and size reading. CommercialResize with -1 bounds leaves a JPEG as it is,
 * shrinks it into a box while keeping its ratio, and never enlarges it. GetInfo reads width and
 * height from a raster file and from an SVG's attributes, and faults on a file that is not an
 * image.
 */
package seo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gbase.MAC;
import graphic2d.Image;
import graphic2d.InfoImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CompressorImageTest {

    @Test
    void resizeKeepsRatioAndGetInfoReadsTheSize(@TempDir Path dir) throws Exception {
        MAC mac = new MAC("test");
        String jpg = dir.resolve("a.jpg").toString();
        ImageIO.write(new BufferedImage(800, 300, BufferedImage.TYPE_INT_RGB), "jpg", new File(jpg));
        CompressorImage c = new CompressorImage();
        Image img = new Image();

        assertTrue(c.CommercialResize(mac, jpg, -1, -1).noFault()); // size not set: unchanged
        assertEquals("800x300", img.GetInfo(mac, jpg).toString());
        assertTrue(c.CommercialResize(mac, jpg, 320, 240).noFault());
        InfoImage info = img.GetInfo(mac, jpg);
        // 800x300 into 320x240: width scale 0.4, height scale 0.8; the smaller, 0.4, gives
        // 320x120.
        assertEquals("320x120", info.toString());
        // The 8:3 result does not count as a perfect ratio, while the 640x480 SVG below does.
        assertFalse(info.ImageIsPerfectAspectRatio());
        assertTrue(c.CommercialResize(mac, jpg, 640, 480).noFault()); // never enlarged
        assertEquals("320x120", img.GetInfo(mac, jpg).toString());

        // A width with a px unit and a height in single quotes both parse.
        Path svg = Files.writeString(dir.resolve("b.svg"), "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"640px\" height='480'></svg>");
        info = img.GetInfo(mac, svg.toString());
        assertEquals("640x480", info.toString());
        assertTrue(info.ImageIsPerfectAspectRatio());
        // A .png name on a file that holds plain text gives a fault, not a size.
        assertFalse(img.GetInfo(mac, Files.writeString(dir.resolve("c.png"), "text").toString()).noFault());
    }
}
