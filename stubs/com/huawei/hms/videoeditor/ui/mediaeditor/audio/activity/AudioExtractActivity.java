// Stands in for the video editor kit's AudioExtractActivity (not in this repository): J stops the extraction under way.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AudioExtractActivity extends AppCompatActivity {
    public boolean stopped;
    public static final int y = 0;
    /** The chosen row w and video x, and the confirm button v. */
    public int w = -1;
    public app.media.MediaInfo x;
    public android.widget.TextView v;

    public void J() {
        stopped = true;
    }
}
