package com.google.gson.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** Compiler-outlined helpers of the app's network code (not Gson). */
public final class d_2 {
    public d_2() {
    }

    /** The package's 16-bit PCM with every sample times volume, clipped: the clip volume stage. */
    public audio.AudioPackage d(audio.AudioPackage audioPackage, float volume) {
        if (audioPackage == null) {
            return null;
        }
        for (audio.AudioFrame frame : audioPackage.frames) {
            byte[] data = frame.getData();
            new media.bundle.StringBuilders().scalePcm(data, data.length, data, 16, volume);
            frame.data = data;
        }
        return audioPackage;
    }

    /** SHA-256 of the text as lower-case hex: the cache key of a request. */
    public static String b(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** Whether url is usable as a report server address: an https URL. */
    public static boolean e(String url) {
        return url != null && url.regionMatches(true, 0, "https://", 0, 8) && url.length() > 8;
    }
}
