package android.support.v4.media;

/** Compiler-outlined string join of the app's own code (not the support library). */
public final class a_2 {
    private a_2() {
    }

    /** value followed by suffix, e.g. a(3, ".") is "3.". */
    public static String a(int value, String suffix) {
        return value + suffix;
    }
}
