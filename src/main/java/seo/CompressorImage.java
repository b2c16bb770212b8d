package seo;

import gbase.InfoRet;
import gbase.InfoRetString;
import gbase.MAC;
import gbase.VFS;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Shrinks the pictures of a site in place: resizing and JPEG quality by ImageIO, PNG by optipng
 * (Debian package optipng), and the next-generation copy, JPEG 2000 (the project's "convertjp2000"
 * setting), by opj_compress and opj_decompress (Debian package libopenjp2-tools). A missing program
 * leaves the file as it is.
 */
public class CompressorImage {
    String ClassName = "CompressorImage";
    private final VFS vfs = new VFS();

    public CompressorImage() {
    }

    /** Extension of the next-generation copy, with its dot. */
    public String NewGenFormat() {
        return ".jp2";
    }

    /**
     * Scales the picture down, keeping its ratio, to fit in w x h; a smaller picture, or a size not set
     * (w or h not above 0), leaves it as it is.
     */
    public InfoRet CommercialResize(MAC mac, String path, int w, int h) {
        // A size not set is no error.
        if (w <= 0 || h <= 0)
            return new InfoRet();
        try {
            BufferedImage img = Read(path);
            // Example: 2000 x 1000 into 800 x 600 gives scale = min(0.4, 0.6) = 0.4, so 800 x 400.
            double scale = Math.min((double) w / img.getWidth(), (double) h / img.getHeight());
            // Pictures are never scaled up.
            if (scale >= 1)
                return new InfoRet();
            // At least one pixel, for very thin pictures.
            int nw = Math.max(1, (int) Math.round(img.getWidth() * scale));
            int nh = Math.max(1, (int) Math.round(img.getHeight() * scale));
            // Transparency is kept only when the source has alpha; otherwise RGB, which the JPEG
            // writer accepts.
            BufferedImage out = new BufferedImage(nw, nh, img.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g.drawImage(img, 0, 0, nw, nh, null);
            g.dispose();
            // The format follows the extension. ImageIO.write returns false, without writing, when
            // it has no writer for it.
            ImageIO.write(out, Extension(path), new File(path));
        } catch (IOException e) {
            return new InfoRet(ClassName, "CommercialResize", e.getMessage(), false);
        }
        return new InfoRet();
    }

    /** Writes the lossless JPEG 2000 copy beside the picture: x/name.jpg gives x/name.jp2. */
    public InfoRet CommercialImageFormat(MAC mac, String path) {
        String dst = path.substring(0, path.lastIndexOf('.')) + NewGenFormat();
        // A path already ending in .jp2 would be its own target, so it is left alone.
        if (dst.equals(path) || !Installed(mac, "opj_compress"))
            return new InfoRet();
        try {
            // opj_compress is fed a temporary PNG, so any picture ImageIO reads can be converted.
            File png = File.createTempFile("compressor", ".png");
            ImageIO.write(Read(path), "png", png);
            String err = Run(mac, "opj_compress -i \"" + png.getPath() + "\" -o \"" + dst + "\"");
            // The temporary PNG is removed whether or not the command failed.
            png.delete();
            if (err != null)
                return new InfoRet(ClassName, "CommercialImageFormat", err, false);
        } catch (IOException e) {
            return new InfoRet(ClassName, "CommercialImageFormat", e.getMessage(), false);
        }
        return new InfoRet();
    }

    /**
     * Recompresses the picture in place, harder as level grows: JPEG at quality 1 - level/10 and
     * JPEG 2000 at a ratio of 10 x level to 1 (each kept only when smaller), PNG with optipng -o level
     * (0..7).
     */
    public InfoRet CommercialOptimize(MAC mac, String path, int level) {
        // Lowercased, so ".JPG" is handled like ".jpg".
        String ext = Extension(path);
        String err = null;
        try {
            if (ext.equals("jpg") || ext.equals("jpeg")) {
                ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
                ImageWriteParam param = writer.getDefaultWriteParam();
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                // Example: level 3 gives quality 0.7 and level 0 gives 1. Level 10 or more is held
                // at 0.05, and a negative level at 1.
                param.setCompressionQuality(Math.min(1f, Math.max(0.05f, 1f - level / 10f)));
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
                    writer.setOutput(out);
                    // Written from the decoded pixels, so metadata of the original is not carried
                    // over.
                    writer.write(null, new IIOImage(Read(path), null, null), param);
                }
                writer.dispose();
                // Replaced only when the result is smaller, so a file never grows.
                if (bytes.size() < new File(path).length())
                    Files.write(new File(path).toPath(), bytes.toByteArray());
            } else if (ext.equals("png") && Installed(mac, "optipng")) {
                // The level is held to optipng's range, 0..7.
                err = Run(mac, "optipng -quiet -o" + Math.min(7, Math.max(0, level)) + " \"" + path + "\"");
            } else if (ext.equals("jp2") && Installed(mac, "opj_decompress") && Installed(mac, "opj_compress")) {
                File png = File.createTempFile("compressor", ".png");
                File jp2 = File.createTempFile("compressor", ".jp2");
                err = Run(mac, "opj_decompress -i \"" + path + "\" -o \"" + png.getPath() + "\"");
                if (err == null)
                    err = Run(mac, "opj_compress -i \"" + png.getPath() + "\" -o \"" + jp2.getPath() + "\" -r " + Math.max(1, 10 * level));
                // Copied over the original only when smaller.
                if (err == null && jp2.length() < new File(path).length())
                    Files.copy(jp2.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
                png.delete();
                jp2.delete();
            }
        } catch (IOException e) {
            err = e.getMessage();
        }
        return err == null ? new InfoRet() : new InfoRet(ClassName, "CommercialOptimize", err, false);
    }

    private BufferedImage Read(String path) throws IOException {
        BufferedImage img = ImageIO.read(new File(path));
        if (img == null)
            throw new IOException("not a picture ImageIO reads: " + path);
        return img;
    }

    private String Extension(String path) {
        // Example: "a/B.JPG" gives "jpg". A path without a dot gives the whole path, lowercased.
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase();
    }

    private boolean Installed(MAC mac, String program) {
        // "command -v" ends with code 0 only when the program is found.
        return vfs.FileGet(mac, "/exec/command -v " + program).noFault();
    }

    /** Runs the command line through VFS: null when it ends with code 0, otherwise the fault. */
    private String Run(MAC mac, String command) {
        InfoRetString job = vfs.FileGet(mac, "/exec/" + command);
        return job.noFault() ? null : job.getFault();
    }
}
