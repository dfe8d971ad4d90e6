// Stands in for the video editor kit's MusicLibraryListActivity (not in this repository): the music rows x in list t and the
// error view u/v.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MusicLibraryListActivity extends FragmentActivity {
    public static final int G = 0;
    public final ArrayList<Object> x = new ArrayList<>();
    public RecyclerView t;
    public View u;
    public TextView v;
}
