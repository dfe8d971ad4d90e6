// Stands in for the video editor kit's EditPreviewFragment: the lanes z (main), A (others), t (tracks) and the tip W.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class EditPreviewFragment extends BaseFragment {
    /** Under LiveDataDispatcher 8's names: the track list, the lane rows and their refresh (M). */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public ViewGroup lineContainer;

    public void refreshTracks() {
        M();
    }

    public ViewGroup z;
    public ViewGroup A;
    public ViewGroup t;
    public View W;
    /** The key-frame mode, its redraw (M) and the timeline view model q. */
    public boolean U;
    public int redraws;
    public com.huawei.hms.videoeditor.ui.material.Oa q;
    /** The menu state (G, c: the page), the menu's adapter (E) and the time ruler (y). */
    public final Menu G = new Menu();
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> E;
    public Ruler y = new Ruler();

    public static class Menu {
        public int c;
    }

    public static class Ruler {
        public long duration;

        public void setDuration(Long duration) {
            this.duration = duration;
        }
    }

    public void M() {
        redraws++;
    }
}
