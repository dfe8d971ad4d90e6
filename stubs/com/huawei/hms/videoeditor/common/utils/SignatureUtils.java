// Stand-in for the HMS video editor SDK's SignatureUtils (not served): digest bytes as lower-case hex.
package com.huawei.hms.videoeditor.common.utils;

public final class SignatureUtils {
    private SignatureUtils() {
    }

    public static String a(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte value : bytes) {
            text.append(String.format("%02x", value & 0xff));
        }
        return text.toString();
    }
}
