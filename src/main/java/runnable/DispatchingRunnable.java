package runnable;

import android.view.View;

/** Posted UI steps, chosen by kind; 8: redraws the track view after its beat points changed. */
public final class DispatchingRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchingRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((View) target).invalidate();
        }
    }
}
