// Stand-in for the base library's encryption.gpg.GPGPublic, written for this project from its callers.
package encryption.gpg;

import gbase.InfoRet;
import gbase.InfoRetString;

import osdependent.Shell;

/** The user's public keyring, through the gpg program (Debian package gnupg). */
public class GPGPublic {
    String ClassName = "GPGPublic";

    public GPGPublic() {
    }

    /** Imports the key's block unless a key with its fingerprint is already in the keyring. */
    public InfoRet AddPublicKeyIfNotExist(GPGPublicInterface key) {
        Shell sh = new Shell();
        if (sh.Run(null, "gpg", "--batch", "--list-keys", key.GpgPublicFingerprint()).noFault())
            return new InfoRet();
        String block = key.GpgPublicKey();
        if (!block.startsWith("-----BEGIN"))
            block = "-----BEGIN PGP PUBLIC KEY BLOCK-----\n\n" + block;
        InfoRetString job = sh.Run(block, "gpg", "--batch", "--import");
        if (!job.noFault())
            return new InfoRet(ClassName, "AddPublicKeyIfNotExist", job);
        return new InfoRet();
    }
}
