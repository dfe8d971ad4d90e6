package androidx.activity;

import java.util.concurrent.atomic.AtomicInteger;

/** Compiler-outlined thread-name builder of the app's own executors (not AndroidX Activity). */
public final class d_2 {
    private d_2() {
    }

    /** A fresh paint of the given stroke width (the waveform paint; base is the baseline paint it sits on). */
    public static android.graphics.Paint a(android.graphics.Paint base, int strokeWidth) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    /** prefix followed by the counter's next value, e.g. "x-norm-def-1". */
    public static String e(AtomicInteger counter, StringBuilder prefix) {
        return prefix.append(counter.getAndIncrement()).toString();
    }
}
