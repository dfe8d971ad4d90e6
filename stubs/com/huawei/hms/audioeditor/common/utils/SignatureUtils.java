// Stand-in for the HMS audio editor SDK's SignatureUtils (not served): a file's digest as lower-case hex.
package com.huawei.hms.audioeditor.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureUtils {
    public enum TypeEnum {
        SHA256("SHA-256");

        final String algorithm;

        TypeEnum(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    private SignatureUtils() {
    }

    /** The file's digest, or "" when it can't be read. */
    public static String c(File file, TypeEnum type) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(type.algorithm);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder text = new StringBuilder();
            for (byte value : digest.digest()) {
                text.append(String.format("%02x", value & 0xff));
            }
            return text.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
