package androidx.constraintlayout.core.state;

/** Outlined string building: appends a value and a closing char. */
public final class c_2 {
    private c_2() {
    }

    public static String c(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
