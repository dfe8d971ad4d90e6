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

    public static String c(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
