// Stands in for the video editor kit's audio extract video list (not in this repository): its activity n, the row
// listener r, whether a tap selects (t), the selected row s and the chosen video p.d.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

import android.app.Activity;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.lang.ref.WeakReference;

import app.media.MediaInfo;

public class AudioExtractAdapter extends KitRowsAdapter {
    public static class Chosen {
        public MediaInfo d;
    }

    public final WeakReference<Activity> n;
    public Object r;
    public boolean t;
    public int s = -1;
    public final Chosen p = new Chosen();

    public AudioExtractAdapter(Activity activity) {
        this.n = new WeakReference<>(activity);
    }
}
