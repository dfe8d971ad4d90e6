package androidx.appcompat.app;

/**
 * Helpers the compiler pulled out of the app's own code (not AppCompat's): the x of a point turned
 * about a centre.
 */
public final class d_2 {
    private d_2() {
    }

    /** cos(angle) * dx (passed in) plus sin(angle) * dy. */
    public static double a(double angle, double dy, double cosTimesDx) {
        return cosTimesDx + Math.sin(angle) * dy;
    }

    /** A new list holding the one item. */
    public static java.util.ArrayList c(String item) {
        java.util.ArrayList list = new java.util.ArrayList();
        list.add(item);
        return list;
    }
}
