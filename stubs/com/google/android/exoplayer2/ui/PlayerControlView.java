// Stand-in for ExoPlayer's PlayerControlView (exoplayer-ui is not on the class path): the
// R8-renamed members of its own lambdas (u0, j(), c()) that the app's merged runnables name. The
// app never posts those cases; they redraw the bar.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {
    public static final int u0 = 0;
    /** How often the bar was brought up to date. */
    public int updates;

    public PlayerControlView(Context context) {
        super(context);
    }

    public void j() {
        updates++;
    }

    public void c() {
        updates++;
    }
}
