// Stand-in for the HMS video editor UI kit's media preview page (not served): the play button r and whether the
// preview plays (E); K() stops it, L() plays it.
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.app.Activity;

public class MediaPreviewActivity extends Activity {
    public static final int L = 0;
    public android.view.View r;
    /** The play position (F) with its seek bar (w) and time label (x). */
    public long F;
    public android.widget.SeekBar w;
    public android.widget.TextView x;
    public boolean E;

    public void K() {
        E = false;
    }

    public void L() {
        E = true;
    }
}
