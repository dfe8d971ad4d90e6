// Stands in for the video editor kit's VideoExportActivity (not in this repository): the exported file T played by t, the play
// controls y and x, the views A and u hidden while playing, and K(shown) for the controls' state.
package com.huawei.hms.videoeditor.ui.mediaexport;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class VideoExportActivity extends AppCompatActivity {
    public static String T;
    public MediaPlayer t;
    public View y;
    public View x;
    public View A;
    public View u;
    public boolean controlsShown;

    /** K: the exported file plays; N() plays it, O() pauses it. */
    public boolean K;

    public void N() {
        if (t != null) {
            t.start();
        }
        K = true;
    }

    public void O() {
        if (t != null) {
            t.pause();
        }
        K = false;
    }

    public void K(boolean shown) {
        controlsShown = shown;
    }
}
