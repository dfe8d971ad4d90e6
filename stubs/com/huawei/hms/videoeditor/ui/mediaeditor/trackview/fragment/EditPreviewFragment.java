// Stands in for the video editor kit's EditPreviewFragment: the lanes z (main), A (others), t (tracks) and the tip W.
// z shows the main lane (a TrackViewFrameLayout with a track view per clip, one px per MS_PER_PX ms) and the add button,
// which opens the media picker through the app's ClickHandler; A shows a row per track that EditorTrackBuilder lists
// for the other video lanes, the sticker and text lanes, the effect lanes and the audio lanes. Tapping a clip selects
// it (the menu then shows that kind's entries); tapping an effect picks it for the key frame button and seeks to it
// (EffectSeekTask). The rows scroll in B, whose scroll the app's TimelineScrollListener hands to the ruler (y), which
// seeks the playhead; B follows the playhead when it moves otherwise, as by Start and End (PanelClickListener 11,
// ViewClickListener 13).
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.EditorTrackBuilder;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.LineVideoLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.WaveTrackView2;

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

        /** Set while the timeline scrolls to the playhead, which then stays. */
        public boolean following;

        /**
         * The timeline scrolled to scrollX px: the playhead moves to the same share of the length (at most its end, where
         * the add button lies beyond) and the editor seeks there.
         */
        public void a(double scrollX) {
            if (z != null && getRealWidth() > 0 && !following) {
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
        android.widget.LinearLayout lanes = new android.widget.LinearLayout(requireContext());
        lanes.setOrientation(android.widget.LinearLayout.VERTICAL);
        // half a screen on each side, so that each time of the lanes can be scrolled to the middle
        int half = getResources().getDisplayMetrics().widthPixels / 2;
        lanes.setPadding(half, 0, half, 0);
        z = new android.widget.LinearLayout(requireContext());
        lanes.addView(z);
        A = new android.widget.LinearLayout(requireContext());
        ((android.widget.LinearLayout) A).setOrientation(android.widget.LinearLayout.VERTICAL);
        lanes.addView(A);
        B.addView(lanes);
        // Start, the rows (scrolled down when they outgrow the lane area) and End
        android.widget.LinearLayout root = new android.widget.LinearLayout(requireContext());
        root.addView(block("Start", 0xFF424242));
        root.getChildAt(0).setOnClickListener(new com.welsalia.common.module.mine.shortcut.PanelClickListener(this, 11));
        android.widget.ScrollView rows = new android.widget.ScrollView(requireContext());
        rows.setVerticalScrollBarEnabled(false);
        rows.addView(B);
        root.addView(rows, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(block("End", 0xFF424242));
        root.getChildAt(2).setOnClickListener(new app.editor.click.ViewClickListener(this, 13));
        M();
        return root;
    }

    /** The main lane's length, which the ruler takes (FragmentChangeObserver's default kind). */
    public final androidx.lifecycle.MutableLiveData<Long> duration = new androidx.lifecycle.MutableLiveData<>();

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        duration.observe(getViewLifecycleOwner(), new app.ui.observer.FragmentChangeObserver(this, -1));
        androidx.lifecycle.MutableLiveData<Long> playTime = ((com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) requireActivity()).playTime;
        playTime.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.UiEventObserver(this, 14));
        playTime.observe(getViewLifecycleOwner(), time -> {
            if (!D) {
                y.following = true;
                B.scrollTo((int) (time / MS_PER_PX), 0);
                y.following = false;
            }
        });
    }

    /** Redraws the lanes: the main lane's clips and the add button, then a row per other track, a view per clip or effect. */
    public void M() {
        redraws++;
        com.huawei.hms.videoeditor.sdk.HVETimeLine timeLine = com.huawei.hms.videoeditor.ui.material.Oa.l();
        com.huawei.hms.videoeditor.sdk.lane.VideoLane2 lane = com.huawei.hms.videoeditor.ui.material.Oa.J();
        if (z == null || lane == null || getContext() == null) {
            return;
        }
        z.removeAllViews();
        A.removeAllViews();
        // the timeline ends with the main lane: End seeks there
        timeLine.o = lane.endTime;
        duration.setValue(lane.endTime);
        y.realWidth = (float) lane.endTime / MS_PER_PX;
        z.addView(row(new TrackViewFrameLayout(getContext()), new EditorTrackBuilder.Track(101, lane.assets)));
        z.addView(block("Add", 0xFF424242));
        z.getChildAt(1).setOnClickListener(new app.listeners.ClickHandler(this, 4));
        EditorTrackBuilder builder = new EditorTrackBuilder();
        for (com.huawei.hms.videoeditor.sdk.lane.VideoLane2 video : timeLine.p()) {
            if (video != lane) {
                builder.groups.videoTracks.add(new EditorTrackBuilder.Track(102, video.assets));
            }
        }
        for (com.huawei.hms.videoeditor.sdk.lane.b stickers : timeLine.o()) {
            builder.groups.imageTracks.add(new EditorTrackBuilder.Track(104, stickers.assets));
        }
        for (com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane effects : timeLine.l()) {
            builder.groups.effectTracks.add(new EditorTrackBuilder.Track(106, new java.util.ArrayList<>(effects.r)));
        }
        for (com.huawei.hms.videoeditor.sdk.lane.a_2 audio : timeLine.k()) {
            builder.groups.audioTracks.add(new EditorTrackBuilder.Track(105, audio.assets));
        }
        for (int type : new int[] {102, 104, 106, 105}) {
            builder.trackType = type;
            for (EditorTrackBuilder.TrackItem item : builder.buildItems()) {
                if (item.track != null) {
                    A.addView(row(type == 102 ? new LineVideoLayout(getContext()) : new TrackViewFrameLayout(getContext()), item.track));
                }
            }
        }
    }

    /** Puts a track view in frame for each clip (a tap selects it) or effect (a tap picks it) of track, at its time. */
    private ViewGroup row(ViewGroup frame, EditorTrackBuilder.Track track) {
        for (com.huawei.hms.videoeditor.sdk.asset.HVEAsset clip : track.assets) {
            BaseTrackView view = place(frame, track.type == 105 ? new WaveTrackView2(getContext()) : new BaseTrackView(getContext()),
                    clip.startTime, clip.endTime, clip == com.huawei.hms.videoeditor.ui.material.Oa.g() ? 0xFFE65100
                            : clip instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset ? 0xFF283593 : 0xFF00695C);
            view.I = clip.assetId;
            view.setText(clip instanceof com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset
                    ? ((com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset) clip).N0() : new java.io.File(clip.path).getName());
            view.setOnClickListener(v -> {
                com.huawei.hms.videoeditor.ui.material.Oa.selected = clip;
                ((com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) requireActivity()).menu.z.pickedEffect = null;
                ((com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) requireActivity()).menu.select(clip);
                M();
            });
        }
        for (com.huawei.hms.videoeditor.sdk.effect.HVEEffect effect : track.effects) {
            BaseTrackView view = place(frame, new BaseTrackView(getContext()), effect.startTime, effect.endTime, 0xFF6A1B9A);
            view.I = effect.z;
            view.setText(effect.options.a);
            view.setOnClickListener(v -> {
                ((com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) requireActivity()).menu.z.pickedEffect = effect;
                new ui.listeners.EffectSeekTask(((com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) requireActivity()).menu.B,
                        com.huawei.hms.videoeditor.ui.material.Oa.J(), effect, true).run();
            });
        }
        return frame;
    }

    private static BaseTrackView place(ViewGroup frame, BaseTrackView view, long start, long end, int color) {
        view.setSingleLine();
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(color);
        view.setPadding(8, 16, 8, 16);
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                (int) ((end - start) / MS_PER_PX), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (start / MS_PER_PX);
        frame.addView(view, params);
        return view;
    }

    private android.widget.TextView block(String text, int color) {
        android.widget.TextView block = new android.widget.TextView(requireContext());
        block.setText(text);
        block.setSingleLine();
        block.setTextColor(0xFFFFFFFF);
        block.setBackgroundColor(color);
        block.setPadding(8, 16, 8, 16);
        return block;
    }

    /** Redraws the tracks after the menu state changed. */
    public void O() {
        M();
    }
}
