package cipher;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/** Stands for the HiAnalytics SDK's root-key derivation: PBKDF2 of the key parts over the salt. */
public final class StreamCipher {
    private static final int ITERATIONS = 10000;

    private StreamCipher() {
    }

    /** Derives keyBytes bytes; sha256 picks HmacSHA256 over HmacSHA1. Empty on failure. */
    public static byte[] crypt(char[] password, byte[] salt, int keyBytes, boolean sha256) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(sha256 ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1");
            return factory.generateSecret(new PBEKeySpec(password, salt, ITERATIONS, keyBytes * 8)).getEncoded();
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
