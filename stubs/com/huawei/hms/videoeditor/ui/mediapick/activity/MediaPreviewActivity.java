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
    /** The picking mode (I), the select box u with the pick's number, the previewed media s and whether it plays (D). */
    public int I;
    public android.widget.TextView u;
    public app.media.MediaInfo s;
    public boolean D;
    /** The picked media, shared with the picker. */
    public final com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter.Selection t =
            new com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter.Selection();

    public void K() {
        E = false;
    }

    public void L() {
        E = true;
    }
}
