// Stands in for the HMS audio editor UI kit's play control bar (the kit's view is not in the
// repository): the enabled flag, the step back (back), the whole timeline's play state (o), the
// selected clip's play button (p), the time (q) and the listener its clicks read.
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;

public class DefaultPlayControlView extends LinearLayout {
    /** Whether clicks are taken. */
    public boolean y = true;
    /** The bar's listener (a_2). */
    public Object n;
    /** Whether the selected clip plays in a loop. */
    public boolean t;
    public final View back;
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
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        back = BaseFragment.word(context, "-0.1s", null);
        ImageView state = new ImageView(context);
        state.setImageResource(R.drawable.audio_play_state);
        o = state;
        p = BaseFragment.word(context, "Play clip", null);
        q = new android.widget.TextView(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(back);
        addView(o, new LayoutParams(size, size));
        addView(p);
        addView(q);
    }

    /** Hides the bar's tip. */
    public void a() {
        tipsHidden++;
    }
}
