/*
 * Encrypts bytes with RSA OAEP, using SHA-1 and MGF1, under a given public key. It returns an
 * empty array instead of throwing for any of the listed failures.
 */
package app.analytics3;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaEncryptor {
    public static final int DEFAULT_MODE = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static byte[] encrypt(byte[] clearText, PublicKey publicKey) {
        try {
            // A null key goes through the same catch, so callers get an empty array rather than an
            // exception.
            if (publicKey == null) {
                throw new UnsupportedEncodingException("The loaded public key is null");
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, publicKey);
            // Input too long for the key size with OAEP padding fails here and also gives an empty
            // array.
            return cipher.doFinal(clearText);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException
                 | InvalidKeyException | NoSuchPaddingException
                 | BadPaddingException | IllegalBlockSizeException e) {
            return new byte[0];
        }
    }
}
