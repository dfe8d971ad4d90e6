// Stands in for the video editor kit's EditPreviewFragment: the lanes z (main), A (others), t (tracks) and the tip W.
// The main lane shows one block per clip (tapping one selects it, one px per MS_PER_PX ms) and the add button, which
// opens the media picker through the app's ClickHandler; it scrolls in B, whose scroll the app's TimelineScrollListener
// hands to the ruler (y), which seeks the playhead.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class EditPreviewFragment extends BaseFragment {
    public static final int g0 = 0;
    /** K: the key-frame panel is open. */
    public Boolean K;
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
    public com.huawei.hms.videoeditor.ui.material.Oa q = new com.huawei.hms.videoeditor.ui.material.Oa();
    private static final int MS_PER_PX = 20;
    /** The menu state (G, c: the page), the menu's adapter (E) and the time ruler (y). */
    public com.huawei.hms.videoeditor.ui.p.b G = new com.huawei.hms.videoeditor.ui.p.b();
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> E;
    public Ruler y;
    /**
     * The timeline scroller (B) and the ruler's scroll share (N) it keeps through a pinch (D); e0: a drag just ended,
     * f0 runs 200 ms after it.
     */
    public com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MainHorizontalScrollView B;
    public boolean D;
    public double N;
    public boolean e0;
    public final Runnable f0 = () -> e0 = false;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        y = new Ruler(context);
        y.z = q;
        B = new com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MainHorizontalScrollView(context);
    }

    /** The time ruler: its length (duration), a drag going on (A) and the timeline view model (z). */
    public static class Ruler extends com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MLTimelineView {
        public long duration;
        public boolean A;
        public com.huawei.hms.videoeditor.ui.material.Oa z;

        public Ruler(android.content.Context context) {
            super(context);
        }

        public void setDuration(Long duration) {
            this.duration = duration;
        }

        /**
         * The timeline scrolled to scrollX px: the playhead moves to the same share of the length (at most its end, where
         * the add button lies beyond) and the editor seeks there.
         */
        public void a(double scrollX) {
            if (z != null && getRealWidth() > 0) {
                long time = Math.min(duration, Math.round(scrollX / getRealWidth() * duration));
                z.x(time);
                com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor editor = com.huawei.hms.videoeditor.ui.material.Oa.R();
                if (editor != null) {
                    editor.seekTimeLine(time);
                }
            }
        }
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, ViewGroup container,
            android.os.Bundle savedInstanceState) {
        B.removeAllViews();
        B.setHorizontalScrollBarEnabled(false);
        B.t = new app.timeline.TimelineScrollListener(this);
        z = new android.widget.LinearLayout(requireContext());
        // half a screen on each side, so that each time of the lane can be scrolled to the middle
        int half = getResources().getDisplayMetrics().widthPixels / 2;
        z.setPadding(half, 0, half, 0);
        B.addView(z);
        M();
        return B;
    }

    /** Redraws the main lane: a block per clip, as wide as its length, and the add button. */
    public void M() {
        redraws++;
        com.huawei.hms.videoeditor.sdk.lane.VideoLane2 lane = com.huawei.hms.videoeditor.ui.material.Oa.J();
        if (z == null || lane == null || getContext() == null) {
            return;
        }
        z.removeAllViews();
        y.setDuration(lane.endTime);
        y.realWidth = (float) lane.endTime / MS_PER_PX;
        for (com.huawei.hms.videoeditor.sdk.asset.HVEAsset clip : lane.assets) {
            android.widget.TextView block = block(new java.io.File(clip.path).getName(),
                    clip == com.huawei.hms.videoeditor.ui.material.Oa.g() ? 0xFFE65100
                            : clip instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset ? 0xFF283593 : 0xFF00695C);
            block.setWidth((int) ((clip.endTime - clip.startTime) / MS_PER_PX));
            block.setOnClickListener(v -> {
                com.huawei.hms.videoeditor.ui.material.Oa.selected = clip;
                M();
            });
        }
        block("Add", 0xFF424242).setOnClickListener(new app.listeners.ClickHandler(this, 4));
    }

    private android.widget.TextView block(String text, int color) {
        android.widget.TextView block = new android.widget.TextView(requireContext());
        block.setText(text);
        block.setSingleLine();
        block.setTextColor(0xFFFFFFFF);
        block.setBackgroundColor(color);
        block.setPadding(8, 16, 8, 16);
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        z.addView(block, params);
        return block;
    }

    /** Redraws the tracks after the menu state changed. */
    public void O() {
        M();
    }
}
