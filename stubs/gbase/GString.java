// Stand-in for the base library's gbase.GString, written for this project from its callers.
package gbase;

import java.security.SecureRandom;

/** String helpers. */
public class GString {
    String ClassName = "GString";
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RND = new SecureRandom();

    public GString() {
    }

    /** A random name of length lower-case letters and digits, fit for a file name. */
    public String Random(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            sb.append(CHARS.charAt(RND.nextInt(CHARS.length())));
        return sb.toString();
    }
}
