// Stand-in for the HMS secure library's AES-GCM helper (com.huawei.secure.android, not served): the JDK's
// AES/GCM/NoPadding with a random 12-byte IV put before the ciphertext; null when encryption fails.
package com.huawei.secure.android.common.encrypt.aes;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcm {
    private AesGcm() {
    }

    public static byte[] encrypt(byte[] content, byte[] key) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(content);
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (Exception | Error e) {
            return null;
        }
    }
}
