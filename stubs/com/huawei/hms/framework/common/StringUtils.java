// Stand-in for HMS framework-common StringUtils: the string helpers the app calls.
package com.huawei.hms.framework.common;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class StringUtils {
    public static String toLowerCase(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    public static boolean stringToBoolean(String s, boolean def) {
        if ("true".equalsIgnoreCase(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s)) {
            return false;
        }
        return def;
    }

    public static String byte2Str(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static String anonymizeMessage(String msg) {
        return msg == null ? "" : msg.replaceAll("[0-9]", "*");
    }
}
