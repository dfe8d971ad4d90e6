package r3;

import android.view.View;

/** Outlined UI step of the track views; 3: redraw the view after its selection changed. */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((View) target).invalidate();
        }
    }
}
