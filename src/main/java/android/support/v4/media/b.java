package android.support.v4.media;

/** R8 outline: appends two strings to a builder and returns the text. */
public final class b {
    private b() {
    }

    public static String b(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Appends a string, a character and a string to the builder. */
    public static void d(StringBuilder builder, String first, char middle, String last) {
        builder.append(first).append(middle).append(last);
    }
}
