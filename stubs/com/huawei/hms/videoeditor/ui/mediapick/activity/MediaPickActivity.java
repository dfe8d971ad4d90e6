// Stands in for the video editor kit's MediaPickActivity (not in this repository): the picked items R_2 (selectedList) and
// the select-all toggle J on z; the selection selectState shown by the strip selectAdapter; the downsampling dialog Y and
// the file probe O.
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class MediaPickActivity extends FragmentActivity {
    public final ArrayList<Object> R_2 = new ArrayList<>();
    public View z;
    public boolean J;
    public final ArrayList<Object> selectedList = R_2;
    public android.app.Dialog Y;
    /**
     * The media list S shown by T: the videos Q or the images R_2 (M: videos shown); the title r reads N or O,
     * or the recent-projects text once while L is set.
     */
    public static final int l0 = 0;
    public Boolean M;
    public android.widget.TextView r;
    public boolean L;
    public String N;
    public String O;
    public final ArrayList<Object> Q = new ArrayList<>();
    public final ArrayList<Object> S = new ArrayList<>();
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> T;

    /** Probes the file's formats into the item; the stand-in has no probe and leaves the item as it is. */
    public static void O(app.media.MediaInfo item) {
    }
    public final com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter selectAdapter =
            new com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter();
    public final com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter.Selection selectState = selectAdapter.p;
}
