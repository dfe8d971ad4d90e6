// Stands in for the video editor kit's MusicLibraryListActivity (not in this repository): the music rows x in list t and the
// error view u/v.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MusicLibraryListActivity extends FragmentActivity {
    public static android.media.AudioFocusRequest G;
    public final ArrayList<Object> x = new ArrayList<>();
    /** The music rows' adapter: the downloading ones (v) and whether a download runs (y). */
    public static class Adapter extends com.huawei.hms.videoeditor.ui.common.KitRowsAdapter {
        public final java.util.Map<String, Object> v = new java.util.HashMap<>();
        public boolean y;
    }

    public final Adapter w = new Adapter();
    public RecyclerView t;
    public View u;
    public TextView v;
}
