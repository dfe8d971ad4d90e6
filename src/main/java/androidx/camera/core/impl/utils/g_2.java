package androidx.camera.core.impl.utils;

/** R8 outline: joins four strings. */
public final class g_2 {
    private g_2() {
    }

    public static String a(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
