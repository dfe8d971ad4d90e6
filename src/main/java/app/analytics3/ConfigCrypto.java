/*
 * Splits a hex message into a 32-character head, decoded as the IV, and a hex body. It passes the
 * body bytes, the key bytes and the IV to c_2.a and decodes the result as UTF-8.
 */
package app.analytics3;

import android.util.Pair;

import app.utils.AppUtils;

import com.google.gson.internal.c_2;

import java.nio.charset.Charset;

public final class ConfigCrypto {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static String decrypt(final String message, final String key) {
        Pair<byte[], String> encPair;
        // A null message, or one under 32 characters, gets an empty IV and keeps the whole text as
        // cipher text.
        if (message == null || message.length() < 32) {
            encPair = new Pair<>(new byte[0], message);
        } else {
            String head = message.substring(0, 32);
            String cipherText = message.substring(32);
            byte[] iv = AppUtils.hexToBytes(head);
            encPair = new Pair<>(iv, cipherText);
        }

        byte[] cipherBytes = c_2.a(
                AppUtils.hexToBytes(encPair.second),
                AppUtils.hexToBytes(key),
                encPair.first);

        return new String(cipherBytes, UTF8);
    }
}
