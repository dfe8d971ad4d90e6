package androidx.camera.camera2.internal;

/** Compiler-outlined string join of the app's own code (not CameraX). */
public final class e0_2 {
    private e0_2() {
    }

    public static String b(String prefix, Object value) {
        return prefix + value;
    }

    public static String c(StringBuilder sb, String text, char end) {
        return sb.append(text).append(end).toString();
    }
}
