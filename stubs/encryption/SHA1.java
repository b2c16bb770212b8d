// Stand-in for the base library's encryption.SHA1, written for this project from its callers.
package encryption;

import gbase.InfoRetString;
import gbase.MAC;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class SHA1 {
    String ClassName = "SHA1";

    public SHA1() {
    }

    /** Lower-case hex SHA-1 of the UTF-8 text, as PHP's sha1() gives it. */
    public String Hash(String s) {
        return HexFormat.of().formatHex(Digest().digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    /** Hex SHA-1 of the file's bytes; upperCase gives the hex digits in capitals. */
    public InfoRetString HashFile(MAC mac, String path, boolean upperCase) {
        MessageDigest md = Digest();
        try (InputStream in = Files.newInputStream(Path.of(path))) {
            in.transferTo(new DigestOutputStream(OutputStream.nullOutputStream(), md));
        } catch (IOException e) {
            return new InfoRetString(ClassName, "HashFile", "cannot read " + path + ": " + e.getMessage(), false);
        }
        String hex = HexFormat.of().formatHex(md.digest());
        return new InfoRetString(upperCase ? hex.toUpperCase() : hex);
    }

    private MessageDigest Digest() {
        try {
            return MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e); // every JDK ships SHA-1
        }
    }
}
