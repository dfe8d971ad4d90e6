package androidx.constraintlayout.core.state;

/**
 * Outlined string building: appends a value and a closing char. As a permission answer (kind 5: the recording
 * panel's) it does nothing more: the next tap records.
 */
public final class c_2 implements permission.PermissionBuilder.ResultCallback {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean allGranted, java.util.List<String> granted, java.util.List<String> denied) {
    }

    /** Appends the four parts to builder. */
    public static void f(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String c(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
