package t4;

import android.view.View;

/** Outlined UI step of the track views; 3: lay out and redraw the view after a handle drag. */
public final class b implements Runnable {
    public final Object target;
    public final int kind;

    public b(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            View view = (View) target;
            view.requestLayout();
            view.invalidate();
        }
    }
}
