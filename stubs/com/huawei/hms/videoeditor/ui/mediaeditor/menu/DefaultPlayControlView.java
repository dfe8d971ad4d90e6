// Stands in for the HMS video editor UI kit's play control (not served): the time played, the
// length, and the control bar.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DefaultPlayControlView extends LinearLayout {
    public final TextView played;
    public final TextView length;
    /** The control bar. */
    public final View r;
    /** Playing. */
    public boolean z;
    public boolean shownPlaying;
    /** The play fragment's full-screen callback. */
    public Object w;

    public DefaultPlayControlView(Context context) {
        super(context);
        played = new TextView(context);
        length = new TextView(context);
        r = new View(context);
        addView(played);
        addView(length);
        addView(r);
    }

    /** Shows the time played (ms). */
    public static void b(DefaultPlayControlView view, int time) {
        view.played.setText(String.valueOf(time));
    }

    /** Shows the length (ms). */
    public static void d(DefaultPlayControlView view, int time) {
        view.length.setText(String.valueOf(time));
    }

    /** Shows the play button as playing or paused. */
    public void a(boolean playing) {
        shownPlaying = playing;
    }
}
