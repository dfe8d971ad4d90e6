// Stand-in for the HiAnalytics SDK's key-store encryption: the JDK's AES/GCM/NoPadding under a random
// 256-bit key per alias, kept in the app's private preferences (the device key store's part), with a
// random 12-byte IV put before the ciphertext and the whole Base64-encoded; "" when either call fails.
package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import appcontext.AppContext;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedPrefs {
    private static final String KEY_FILE = "crypto_keystore";

    private EncryptedPrefs() {
    }

    public static String encrypt(String alias, String plain) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(alias), new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String alias, String data) {
        try {
            byte[] in = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(alias), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The alias's key, made and stored on first use. */
    private static synchronized SecretKeySpec key(String alias) {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
        String stored = prefs.getString(alias, null);
        byte[] key;
        if (stored == null) {
            key = new byte[32];
            new SecureRandom().nextBytes(key);
            prefs.edit().putString(alias, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        } else {
            key = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new SecretKeySpec(key, "AES");
    }
}
