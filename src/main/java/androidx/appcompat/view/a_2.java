package androidx.appcompat.view;

/** R8 outlines: string joins. */
public final class a_2 {
    private a_2() {
    }

    /** first followed by second. */
    public static String c(String first, String second) {
        return first + second;
    }

    /** A builder holding first, second and third. */
    public static StringBuilder f(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
