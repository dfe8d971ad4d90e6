// Stands in for the video editor kit's move (clip duration) panel (not in this repository): the chosen
// tenths of a second, its texts, the rows with their seconds and the clip the timeline shortens.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MoveFragment extends com.huawei.hms.videoeditor.ui.common.BaseFragment {
    public static final int I = 0;
    public int progress;
    public TextView durationView;
    public Timeline timeline;
    public RecyclerView recyclerView;
    public int selectedPosition;
    public Clip selectedAsset;
    public final List<MoveItem> items = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;

    public static class MoveItem {
        public float seconds;
    }

    /** The clip's span on the timeline (ms). */
    public static class Clip {
        public long startTime;
        public long endTime;
    }

    /** The timeline label; updateAsset records the clip's new remaining length. */
    public static class Timeline extends TextView {
        public Clip asset;
        public long remaining;
        public int mode;

        public Timeline(Context context) {
            super(context);
        }

        public void updateAsset(Clip asset, long remaining, int mode) {
            this.asset = asset;
            this.remaining = remaining;
            this.mode = mode;
        }
    }
}
