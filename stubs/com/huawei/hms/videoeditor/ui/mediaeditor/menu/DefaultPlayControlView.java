// Stands in for the HMS video editor UI kit's play control (not served): the time played and the
// length (apart, as minutes, seconds and tenths), and the control bar.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;

public class DefaultPlayControlView extends LinearLayout {
    public final TextView played;
    public final TextView length;
    /** The control bar. */
    public final View r;
    /** The key frame button's state (z) and the state it shows: DELETE when the playhead is on a key frame. */
    public enum b { DELETE, ADD }
    /** The full-screen callback type (VideoClipsPlayFragment.f). */
    public interface d_2 {
    }
    public b z = b.ADD;
    public b shownKeyFrame;
    /** The play fragment's full-screen callback (w), key frame callback (x) and key frame button (q). */
    public d_2 w;
    public Object x;
    public final View q;
    /** The time texts under the names the full-screen switch hides. */
    public View u;
    public View v;

    public DefaultPlayControlView(Context context) {
        super(context);
        played = new TextView(context);
        length = new TextView(context);
        r = new View(context);
        q = new View(context);
        played.setPadding(0, 0, 24, 0);
        addView(played);
        addView(length);
        addView(r, new LayoutParams(0, 48, 1));
        addView(q, new LayoutParams(48, 48));
        u = played;
        v = length;
    }

    /** Shows the time played (ms) as the audio host does: 2500 is 00:02.5. */
    public static void b(DefaultPlayControlView view, int time) {
        view.played.setText(EditPreviewFragment.format(time));
    }

    /** Shows the length (ms), as the time played. */
    public static void d(DefaultPlayControlView view, int time) {
        view.length.setText(EditPreviewFragment.format(time));
    }

    /** Shows the key frame button's state. */
    public void a(b state) {
        shownKeyFrame = state;
    }
}
