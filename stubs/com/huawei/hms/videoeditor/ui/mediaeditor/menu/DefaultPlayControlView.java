// Stands in for the HMS video editor UI kit's play control (not served): the time played and the
// length (apart, as minutes, seconds and tenths), the control bar, the key frame button (the app's
// PanelClickListener 9) and the full-screen button (the app's ViewClickListener 12).
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.videoeditor.ui.R;

public class DefaultPlayControlView extends LinearLayout {
    /** The time played (u) and the length (v). */
    public final TextView u;
    public final TextView v;
    /** The control bar. */
    public final View r;
    /** The key frame button's state (z): DELETE when the playhead is on a key frame. */
    public enum b { DELETE, ADD }
    /** The full-screen callback type (VideoClipsPlayFragment.f). */
    public interface d_2 {
    }
    public b z = b.ADD;
    /** The play fragment's full-screen callback (w), key frame callback (x) and key frame button (q). */
    public d_2 w;
    public Object x;
    public final TextView q;

    public DefaultPlayControlView(Context context) {
        super(context);
        u = new TextView(context);
        v = new TextView(context);
        r = new View(context);
        q = new TextView(context);
        u.setPadding(0, 0, 24, 0);
        addView(u);
        addView(v);
        addView(r, new LayoutParams(0, 48, 1));
        addView(q);
        a(z);
        TextView full = new TextView(context);
        full.setText("Full screen");
        full.setPadding(24, 0, 0, 0);
        full.setOnClickListener(new app.editor.click.ViewClickListener(this, 12));
        addView(full);
    }

    /** Shows the time played (ms) as the audio host does: 2500 is 00:02.5. */
    public static void b(DefaultPlayControlView view, int time) {
        view.u.setText(EditPreviewFragment.format(time));
    }

    /** Shows the length (ms), as the time played. */
    public static void d(DefaultPlayControlView view, int time) {
        view.v.setText(EditPreviewFragment.format(time));
    }

    /** Takes and shows the key frame button's state. */
    public void a(b state) {
        z = state;
        q.setText(state == b.DELETE ? R.string.action_44 : R.string.reset_add_framekey);
    }
}
