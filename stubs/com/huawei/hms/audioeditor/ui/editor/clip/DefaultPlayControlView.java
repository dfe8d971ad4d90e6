// Stands in for the HMS audio editor UI kit's play control bar (the kit's view is not in the
// repository): the enabled flag, the loop and play buttons and the listener its loop click reads.
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DefaultPlayControlView extends LinearLayout {
    /** Whether clicks are taken. */
    public boolean y = true;
    /** The bar's listener (a_2). */
    public Object n;
    /** Whether the selected clip plays in a loop. */
    public boolean t;
    public final View p;
    public final View o;
    /** Whether the timeline plays (s, also posted to r) and the shown play position (A, in q). */
    public boolean s;
    public final androidx.lifecycle.MutableLiveData<Boolean> r = new androidx.lifecycle.MutableLiveData<>();
    public long A;
    public final android.widget.TextView q;
    /** How often a click hid the bar's tip. */
    public int tipsHidden;

    public DefaultPlayControlView(Context context) {
        super(context);
        p = new ImageView(context);
        o = new ImageView(context);
        addView(o);
        addView(p);
        q = new android.widget.TextView(context);
        addView(q);
    }

    /** Hides the bar's tip. */
    public void a() {
        tipsHidden++;
    }
}
