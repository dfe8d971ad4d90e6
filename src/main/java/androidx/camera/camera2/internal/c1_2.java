package androidx.camera.camera2.internal;

/** Outlined string building. */
public final class c1_2 {
    private c1_2() {
    }

    public static StringBuilder e(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }
}
