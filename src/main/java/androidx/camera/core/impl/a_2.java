package androidx.camera.core.impl;

/** Compiler-outlined string join of the app's own code (not CameraX). */
public final class a_2 {
    private a_2() {
    }

    public static String c(StringBuilder sb, String s) {
        return sb.append(s).toString();
    }

    public static String c(String a, String b) {
        return a + b;
    }
}
