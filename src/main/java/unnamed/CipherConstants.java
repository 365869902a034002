package unnamed;

/**
 * Cipher names used by MediaUtils.decryptAes.
 */
public final class CipherConstants {
    public static final String algorithm = "AES";
}
