/*
 * Encrypts and decrypts UTF-8 text with a hex-encoded key. The cipher work is delegated to c_2,
 * and the conversion between strings and bytes goes through a_2 and AnalyticsUtil.hexToBytes.
 */
package app.edit;

import android.util.Pair;

import com.google.common.primitives.a_2;
import com.google.gson.internal.c_2;

import app.analytics3.AnalyticsUtil;

import java.nio.charset.Charset;

public final class CryptoUtil {

    public static final Charset UTF8;

    static {
        UTF8 = Charset.forName("UTF-8");
    }

    public static String encrypt(String s, String pkey){
        return a_2.f(c_2.b(s.getBytes(UTF8), AnalyticsUtil.hexToBytes(pkey)));
    }

    public static String decrypt(String s, String pkey){
        Pair<byte[], String> ivt;
        // Input of 32 or more characters is split in two. The first 32 characters, converted from
        // hex, become the third argument to c_2.a, and the rest is the hex payload. Shorter or
        // null input passes an empty byte array along with the whole string.
        if(s != null && (s.length() >= 32)) {
            String iv = s.substring(0, 32);
            String t = s.substring(32);
            byte[] ba_iv = AnalyticsUtil.hexToBytes(iv);
            ivt = new Pair<>(ba_iv, t);
        }else{
            ivt = new Pair<>(new byte[0], s);
        }
        return new String(c_2.a(AnalyticsUtil.hexToBytes(ivt.second), AnalyticsUtil.hexToBytes(pkey), ivt.first), UTF8);
    }
}
