package androidx.core.widget;

import android.view.View;

/** UI-thread steps posted by the editor's views; 1: lay the view out again (its margins changed while drawing). */
public final class a_2 implements Runnable {
    public final Object owner;
    public final int which;

    public a_2(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 1) {
            ((View) owner).requestLayout();
        }
    }
}
