package androidx.appcompat.widget;

import android.view.View;

/** Outlined UI step of the timeline rows (app's own lambda class); 3: lay the row out again. */
public final class r_2 implements Runnable {
    public final Object target;
    public final int kind;

    public r_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((View) target).requestLayout();
        }
    }
}
