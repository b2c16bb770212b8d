/*
 * Encrypts text for one fixed GPG recipient whose public key and fingerprint are built into this
 * class. EncryptWithPublicKey first runs Check, which asks GPGPublic to add the key if it is not
 * already present. Only after that succeeds does it encrypt with GPG to GpgPublicFingerprint. Each
 * failure is wrapped in a fault result naming this class and the method, so callers must test
 * noFault before using retVar. main runs the whole flow once on a sample string and prints the
 * result.
 */
package backend;

import encryption.gpg.GPG;
import encryption.gpg.GPGPublic;
import encryption.gpg.GPGPublicInterface;

import gbase.InfoRet;
import gbase.InfoRetString;
import gbase.MAC;

public class DependenceGPG implements GPGPublicInterface {
    private final String ClassName = "DependenceGPG";


    /**
     * Builds a MAC from a sample label and prints retVar directly, without testing the result for
     * a fault first.
     */
    public static void main(String[] args) {
        DependenceGPG test = new DependenceGPG();
        MAC mac = new MAC("test");
        System.out.println(test.EncryptWithPublicKey(mac, "ciao").retVar);
    }

    /**
     * Returns a new fault-free InfoRet when the key step succeeds. Otherwise it returns a fault
     * that chains job under this class and Check.
     */
    public InfoRet Check(MAC mac) {
        GPGPublic gpgp = new GPGPublic();
        // The key step receives this object, the class that implements GPGPublicInterface here,
        // rather than the key text itself.
        InfoRet job = gpgp.AddPublicKeyIfNotExist(this);
        if (!job.noFault())
            return new InfoRet(ClassName, "Check", job);
        else
            return new InfoRet();
    }

    /**
     * If the key check or the encryption fails, the result is a fault and holds no text.
     */
    public InfoRetString EncryptWithPublicKey(MAC mac, String s) {
        // Check must run first, because encrypting to a fingerprint needs the matching public key
        // to be present. A failed check returns before any GPG object is created.
        InfoRet job = Check(mac);
        if (job.noFault()) {
            GPG gpg = new GPG();
            // The fingerprint selects the recipient, and mac is passed to GPG unchanged.
            InfoRetString enc = gpg.EncryptString(mac, s, GpgPublicFingerprint());
            // On success the ciphertext is rewrapped in a new fault-free result instead of
            // returning enc itself. On failure enc is chained as the cause.
            if (enc.noFault())
                return new InfoRetString(enc.retVar);
            return new InfoRetString(ClassName, "EncryptWithPublicKey", enc);
        }
        return new InfoRetString(ClassName, "EncryptWithPublicKey", job);
    }


    /**
     * The value is fixed and is not computed from GpgPublicKey at run time. If either the
     * fingerprint or the key is changed, the two must be kept matching.
     */
    public String GpgPublicFingerprint() {
        return "C272C18F9A8DF41B97E282975A9089C4C417C187";
    }

    public String GpgPublicKey() {
        // Assembles the ASCII-armored key body one line at a time, and each line ends in a
        // newline. The line starting with '=' is the armor checksum, and the last line is the
        // armor end marker.
        StringBuilder sb = new StringBuilder();
        sb.append("mQINBF8kiVMBEADXhgw5Dlys/DAvjn6WfVikLTHOS3CivzRx7H4tuh42uAbMj2so\n");
        sb.append("lwzDTsnsKD16LWEUZ6TfZ9CbnylL4ucVC0MDyWxnbFqM/V79L5Un/dO+fZCY1Jy1\n");
        sb.append("OcV/tTSysbRSK6Cu278MuI9nzLpap8bSiqd//8YXhSVRsUQq9j/+9Xs72LmpxrR2\n");
        sb.append("3zRUMWDk1lqhEMhYxTZlR8jq+RWhhdik6vBPFcVx+tNzum++hhHyxNxZ2TYrwyjB\n");
        sb.append("CLECFvxKyTbmfP+ajImWm6tbxy/0lfWYe0x3rc6qluXU0vYfAxSFZH0DqExBncHq\n");
        sb.append("KriUftcnQU3g/X7rv1bSsTnCGOFqfshVkDMdMHw39NENWMfpPvE43x3sVEZ8xqXt\n");
        sb.append("1Gz0hFTKtCC+Nv3OR0QXvi2ypRdmsq00qc1j88hDHmlsaVOpmGadROKOerhsT6LV\n");
        sb.append("ZRVGwilrjzTo/tweqhsQY5rbBEIKZ5M6kQSWTgUVOT2eJ/srbPJXNydNCnETBuLW\n");
        sb.append("kufJDNG8UJ0t1kgESRstBofiR7Di3II+MldYDJXiza6SsSMu0oD4L66ifRlCXIUb\n");
        sb.append("Pk1AG+62p+vaI1Issw12xuqxN79cVBvWNMp31GUz5Tg4YN+39Snk512uIc6N/0dA\n");
        sb.append("QMjW8V82jrSNGDJdTPKJI6ms+MrwVcnrK9GSH4rcYR/xPtFaoatF52TLtQARAQAB\n");
        sb.append("tD5TaXRlT2ZTaXRlSURFIChQcmltYXJ5IFNpdGUgb2YgU2l0ZSBrZXkpIDxpbmZv\n");
        sb.append("QHNpdGVvZnNpdGUuY29tPokCTgQTAQoAOBYhBMJywY+ajfQbl+KCl1qQicTEF8GH\n");
        sb.append("BQJfJIlTAhsvBQsJCAcCBhUKCQgLAgQWAgMBAh4BAheAAAoJEFqQicTEF8GH6xwP\n");
        sb.append("/j/PvK1aKpooAKbrP3HKWK+gWm9xquDCdufwyQ3AmHt8P4nui4BVo4EyPuPVtxrS\n");
        sb.append("AQtzhw8hJmhe8CYXiSAczHRoqw7t2VBwXPyohqJ448la0rQpMKKYIWUi2DFV1+q3\n");
        sb.append("mPx54TjijZqn+ANBjclanRtCS6jQoirjDpz3fJc5kV+uoqbd1Bexj9sRueFr9k4b\n");
        sb.append("xn/kWLJ98aS0aR+pW1UQ2pE3vKw90fuI2n4u1tQOmwymEbikitYuUwvRJBQAf/NZ\n");
        sb.append("bbBP3mivr61TVgNeG6yBgiO6tG8YQ+9omrT6qipozy5lvmzb2uMDHbG4XJVRIAuP\n");
        sb.append("gzu7eE3MOpBlQn61gInIGm6+wz0hN8a5PLDrwMkYJUajr7yZw9tWwmcNi6B7bBxJ\n");
        sb.append("0GVuwZsIa7S8P1dCtrdC/ZOBoeANFSXijuQiP/KhIlLPnFI6yPk9FvCw4OaJy798\n");
        sb.append("dXElq1ACnBUvGObuaAl3WJFOWuH226iffwnnMug+8bazi9ve7zzaaTMGHdEexeoZ\n");
        sb.append("JY+kQj3M7Gye8JBDnyfz47luOeUMIoWpIfrRgc7mnH+hO4IGbNd53XiD4xyE/365\n");
        sb.append("kiQRqKDTCNNhrzMRc+TUnDR4hQzRPfxf2LJjk6qFUbG63csDYCkqFz7F+mCTw74z\n");
        sb.append("6yO6GYZJ+EWhRhGQKyTJ0R5YZGsp8hIlMbOUcOp3XZ6GuQINBF8kiVMBEAC7cKXC\n");
        sb.append("vpoeJIDYQ2ZtDbExayhc6t9PaJJli5RCUgE1b+yrOLYvEpmR9M0JIuaMmcSZK/mx\n");
        sb.append("q3+lz1slShuYJABOFGCF4lJ5dys5R6OGkMO8S3O66tKk62GgTjh1tisn94QIJdOM\n");
        sb.append("7ga04m06mkfu8fzEfs9OOiPQDTUerT+wBd0vpmhVuZdd7g+rcU1aPhKbsZAsW+ga\n");
        sb.append("C6gtq7nr1lPGQJ3YFt7+uNLX7YxTA4ykYOx4FuR9KJveK5Z79AQXdB538C35XpLm\n");
        sb.append("fedrIiIB+Sm70exyTwThjkvGe558HVXDWWgO+VcqLmtjSP9wpoeSOw4pIuGgwrR4\n");
        sb.append("TwyW6cdcKHgfrkL9Dd3oKENFjP+v9frTIO7Q0Wdygg0z42DI2rZPDBvML5nTVQrt\n");
        sb.append("xy9fH5e1IWvju8LFMzujsGHkhW8H/RipoE0Gyk6gN9PQYFbs5our9g98LF5qHPo4\n");
        sb.append("NIJmRNTpqs27b0RKoiB9pte65n2wPHDBC0HVdChvVM06FduerX1BNImy7Yv72vbx\n");
        sb.append("4By9eRKT0SAe+HCcPUCCRTHK/OtMA9Wtm6csNOcBkU0PN47bwpW3BznIOkhuPIoB\n");
        sb.append("Wb3JBKMiKbvO5nC2bVcDUpavZcNULoa0jnODHY0SVujw0ezirvyiJFrpQYc9bjHG\n");
        sb.append("hbHkvQHs5jC09TOZwCiOWHhyDR2RvimwueZzYwARAQABiQRsBBgBCgAgFiEEwnLB\n");
        sb.append("j5qN9BuX4oKXWpCJxMQXwYcFAl8kiVMCGy4CQAkQWpCJxMQXwYfBdCAEGQEKAB0W\n");
        sb.append("IQSzUEdgJyykQQdFKzgvv7lk8kgkdQUCXySJUwAKCRAvv7lk8kgkdeiyD/9k/Ren\n");
        sb.append("pJmaqycyo7G61kyB5i8gMO9mJy3+eBnO8JQwhvnxu8Bt7ER8ip9VMN4IjWp8UWm4\n");
        sb.append("vy4JyCGycWyGNSh5zSvpxQZJiHXAyiwW5azzoPoqxzvwn1fMPoTN9uW2hgng6+Qh\n");
        sb.append("ndZmg3I+Zyau+oORozXfM1AAhPrRGE3Uj6ELZs6y4V5LtAQquBy2XRTPqMCTZW3p\n");
        sb.append("/8yNTAOmEW7NBzsoOQL98fbAl/FaVE/DvNeLzY4tX21LmZ6GdaLY8gbOn+QjhiBL\n");
        sb.append("VBFLMgq8/tQR9G4w2C/jddop9JXyjaxvTc83z/Q8CL6SudzK+/wktGHIOjakynWv\n");
        sb.append("WnoX1rmVLldN74MCp8qVpo3cydA9PkDLv4zgFcR+jcVpmEGBbT5JeI/wfn5XaV3v\n");
        sb.append("2uTOVIaT1MeNlBaf3xwpiSrpDSu4ooJNEJsQl7SvPoPcWtTzVlq9KW2+rQg9e3SY\n");
        sb.append("wI4RuvqQSJmikauPpRchxPLufD7UkArdjRhAEsRFjT9JrsobuHTQp/yKfyIQSJCC\n");
        sb.append("/XIPTBSHzRLJxvyJM2yVFyfrMvXIQ9RYUPJPWCzlibSJ5/A2VoxVhtnbU77AU0ko\n");
        sb.append("ZavW5OyjrDEgwMrd2lcGdBgg9E/7NWsUBX+VmSYRF5Zi1KTPZRXVypNhlS1GJ3nI\n");
        sb.append("8Ta3nIiBbAYyYMy4vXIP41nhqCfsT32ba4A8wtR/D/9Lh75LG74yWBlGLo+Cb9mI\n");
        sb.append("r6wprkgaRC7wnlq7RXlTPypXEf5Pnaty3sOVTmQGmdlY1dxQFw3/bFPj4Sd3L+hh\n");
        sb.append("inZ6eXbpwVzS4xNINVvNsnz9bGeMTYiaZyKLeFgEk0ARgnzF0p2ATLQG9MVzPgOg\n");
        sb.append("8ILtJ9/A1ZJyc+gy/qblTr2x3DMwRm17df6c8QhH7/AbsDKITdug96pNHhBCDIw7\n");
        sb.append("rFAWTvQBv09RCtN9VxMjNiW8DYyf7xp3oBN4VyGwt7EQ+KZrRaL1kJfCPdDDXarQ\n");
        sb.append("SRa1qJzwvAqIfamtV9eldGukBvfIoqa9PvMk1tIgBOKzzpSFdHmwnL/5tBwATWQg\n");
        sb.append("YKwi3RwQMeGMhiqqbWDrnyx2IUZZFtHJ5TYluRFLT1lmr9Sb4fWjnL6GqgnCUR7s\n");
        sb.append("beD137f2Svib/Or+V7vvcs8KPvGxOavqBMitlTM9maUwmpF7zoDsDDP6y6aMXSZS\n");
        sb.append("b6TTedrsll7yJNg90+aQMG+m5VQR2LjjN48atLAi9wTOJSAsi4F44PPvEwe7Fpkh\n");
        sb.append("sbHJ6oOEIgV8nXgvORdn6tPY9ey/BinPXrcKWo5mzMmdJzym6tVFcy3zmsrNZpIc\n");
        sb.append("hJ4SXXl2RzMs9CMLjV0qJXkwiEU0IYJVnzFQ6RQ6hMuYoHcGBwy5F60EA4ZaSW9K\n");
        sb.append("Y7nCu/D0zIki79Kzd47s1Q==\n");
        sb.append("=qObN\n");
        sb.append("-----END PGP PUBLIC KEY BLOCK-----\n");
        // Any edit to the appended lines changes the key data, which then no longer agrees with
        // its checksum line or the fingerprint.
        return sb.toString();
    }
}
