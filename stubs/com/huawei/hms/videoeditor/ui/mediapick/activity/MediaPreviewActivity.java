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
    /** The picking mode (I), the select box u, the previewed media s and whether it plays (D). */
    public int I;
    public android.view.View u;
    public Media s;
    public boolean D;

    /** The previewed media: its path and duration (y). */
    public static class Media implements java.io.Serializable {
        public String path;
        public long y;
    }

    public void K() {
        E = false;
    }

    public void L() {
        E = true;
    }
}
