// Stand-in for the base library's encryption.gpg.GPGPublicInterface, written for this project from its callers.
package encryption.gpg;

/** A public key that GPGPublic can add to the keyring. */
public interface GPGPublicInterface {
    /** Fingerprint of the key, 40 hex digits. */
    String GpgPublicFingerprint();

    /** The armored key block; the BEGIN line and its blank line may be left out. */
    String GpgPublicKey();
}
