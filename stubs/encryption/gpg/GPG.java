// Stand-in for the base library's encryption.gpg.GPG, written for this project from its callers.
package encryption.gpg;

import gbase.InfoRetString;
import gbase.MAC;

import osdependent.Shell;

/** Encryption through the gpg program (Debian package gnupg). */
public class GPG {
    String ClassName = "GPG";

    public GPG() {
    }

    /** The text encrypted to the key with that fingerprint, as an ASCII-armored PGP message. */
    public InfoRetString EncryptString(MAC mac, String text, String fingerprint) {
        InfoRetString job = new Shell().Run(text, "gpg", "--batch", "--yes", "--trust-model", "always",
                "--armor", "--encrypt", "--recipient", fingerprint);
        if (!job.noFault())
            return new InfoRetString(ClassName, "EncryptString", job);
        return job;
    }
}
