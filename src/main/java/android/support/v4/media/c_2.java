package android.support.v4.media;

import androidx.databinding.ObservableLong;

import app.binding.NumberConverters;

/** Compiler-outlined helpers of the app's own bindings and events (not the support library). */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder g(String s) {
        return new StringBuilder(s);
    }

    /** prefix followed by value, left open for more text. */
    public static StringBuilder d(String prefix, long value) {
        return new StringBuilder(prefix).append(value);
    }

    public static String e(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Writes edited text back into a long field of a two-way binding; text that is not a number
     * gives 0. The first argument is the converter's result the binding discards.
     */
    public static void h(String unused, String text, ObservableLong target) {
        NumberConverters.parseNumber(unused);
        target.set(NumberConverters.parseNumber(text));
    }
}
