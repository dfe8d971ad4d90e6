/*
 * Runnable that encrypts the UTF-8 bytes of a fixed string with AesGcm, using the key from
 * a_2.b(true), and hands the non-empty result to b.a. Any IOException is logged rather than
 * thrown.
 */
package download;

import text.TextBuilder;

import com.huawei.secure.android.common.encrypt.aes.AesGcm;

import java.io.IOException;

public final class SecureInitTask implements Runnable {
    @Override
    public final void run() {
        try {
            // getBytes("UTF-8") can throw UnsupportedEncodingException, which is an IOException
            // and ends in the catch below.
            byte[] encode = AesGcm.encrypt("encodeString".getBytes("UTF-8"), com.huawei.hms.network.file.a.j.b.j.a_2.b(true));
            // A null or empty ciphertext is not passed on; b.a_2 is thrown with "Encrypt body
            // failed" instead.
            if (encode == null || encode.length == 0) {
                throw new com.huawei.hms.network.file.a.j.b.j.b.a_2("Encrypt body failed");
            }
            com.huawei.hms.network.file.a.j.b.j.b.a(encode);
        } catch (IOException e) {
            TextBuilder.logError("Secure", "initAesGcm fail", e);
        }
    }
}
