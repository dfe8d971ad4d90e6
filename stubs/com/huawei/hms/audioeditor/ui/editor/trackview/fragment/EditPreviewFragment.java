// Stand-in for the HMS audio editor kit's preview (com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment):
// play/pause of the timeline and the play position over the total length on a row, and under it, the full width, the
// time ruler over the lane list (one row of clip waveforms per lane of the view model's track model), which follows the
// lanes, the selection, the play position and the ruler's scale. The kit's twin names (t and A the lane list, x and K
// its adapter, o and viewModel the timeline model, n and activity the host) are each read by the kit's listeners; this
// class reads t, x, o and activity.
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;
import com.huawei.hms.audioeditor.ui.viewmodel.TimelineViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import e.ConnectionUtils;
import editpreview.listeners.ScaleStateListener;
import editpreview.listeners.TimelineSeekListener;

import java.util.Locale;

public class EditPreviewFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /** The ruler's spacing the view model reports (LiveDataDispatcher 1). */
    public double scale;

    /** s: the zoom the kit's view model reports (a). */
    public final Zoom s = new Zoom();

    public final class Zoom {
        public void a(Double value) {
            updateScale(value);
        }
    }

    /** The clip strips take the ruler's spacing and level, as a pinch left them. */
    public void updateScale(double scale) {
        this.scale = scale;
        for (int i = 0; i < t.getChildCount(); i++) {
            ViewGroup lane = (ViewGroup) t.getChildAt(i);
            for (int j = 0; j < lane.getChildCount(); j++) {
                com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView strip =
                        (com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView) lane.getChildAt(j);
                strip.unitWidth = scale;
                strip.setZoomLevel(timelineLayout.level);
                strip.updateLayoutWidth();
            }
        }
    }

    public boolean isPlaying;
    /** The lanes' frames (the shared observers redraw their track views). */
    public androidx.recyclerview.widget.RecyclerView t;
    /** The lane rows' adapters (x, z) and the preview data y they show. */
    public com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter x;
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> z;
    public com.huawei.hms.audioeditor.ui.p.a_2 y;
    public AudioClipsActivity activity;
    public TimelineViewModel viewModel;
    public long totalDuration;
    public float scrollPercent;
    public ImageView playButton;
    public TextView timeView;
    /** The time ruler (s), in the timeline scroller (u); w: a pinch is going on; Q runs P after it. */
    public MLTimelineView timelineLayout;
    public MainHorizontalScrollView u;
    public boolean w;
    public boolean P;
    /**
     * The selected asset id (B), the timeline view model under its short name (o), the lane list (A) with its adapter (K),
     * the host (n, hides BaseFragment.n), playing (E), the layout roots (M, O) and the views the edit mode moves (J, N).
     */
    public String B;
    public t_2 o;
    public com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView A;
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> K;
    public AudioClipsActivity n;
    public boolean E;
    public androidx.constraintlayout.widget.ConstraintLayout M;
    public androidx.constraintlayout.widget.ConstraintLayout O;
    public View J;
    public View N;
    /** L: the lane list's layout; p and j keep J (selected clip) and N (selected lane) on their rows as it scrolls. */
    public androidx.recyclerview.widget.LinearLayoutManager L;

    public void p(String assetId, boolean scrolled) {
        for (com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset : o.l()) {
            if (asset.y.equals(assetId)) {
                follow(J, asset.laneIndex);
            }
        }
    }

    public void j(Integer lane) {
        follow(N, lane);
    }

    /** Puts view at the top of lane's row, hidden while the row is off screen. */
    private void follow(View view, int lane) {
        java.util.List<com.huawei.hms.audioeditor.ui.viewmodel.LaneData.LaneItem> rows = x.o.a();
        View row = null;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).laneIndex == lane) {
                row = L.findViewByPosition(i);
            }
        }
        if (view != null) {
            view.setVisibility(row == null ? View.INVISIBLE : View.VISIBLE);
            view.setTranslationY(row == null ? 0 : row.getTop());
        }
    }

    public final Runnable Q = () -> {
        if (P) {
            P = false;
            timelineLayout.updateLabels();
            timelineLayout.requestLayout();
        }
    };

    @Override
    public int l() {
        return R.layout.audio_edit_preview_fragment;
    }

    @Override
    public void j(View view) {
        playButton = view.findViewById(R.id.audio_preview_play);
        timeView = view.findViewById(R.id.audio_preview_time);
        u = new MainHorizontalScrollView(requireContext());
        timelineLayout = new MLTimelineView(requireActivity());
        timelineLayout.paint.setColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.text_color_main));
        LinearLayout timeline = new LinearLayout(requireContext());
        timeline.setOrientation(LinearLayout.VERTICAL);
        timeline.addView(timelineLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        A = new com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView(requireActivity());
        t = A;
        // A clip's time 0 lies a start handle's width (a strip's handleWidth, 18 dp) into its row: the rows start that
        // much before the ruler's 0. (TrackViewFrameLayout.TOUCH_SLOP is the same width, but fixed at the density of
        // its class's first use, which a test at another density does not share.)
        t.setPadding(timelineLayout.getPaddingLeft() - ConnectionUtils.dpToPx(18), 0, 0, 0);
        timeline.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) view).addView(u, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        u.addView(timeline, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        u.scrollListener = new TimelineSeekListener(this);
        u.scaleListener = new ScaleStateListener(this);
        u.touchListener = new androidx.camera.camera2.internal.compat.workaround.b(this);
        // A relayout of the ruler during a pinch keeps the scroller at the same share of it.
        timelineLayout.addOnLayoutChangeListener(new editpreview.listeners.LayoutScrollListener(this, 0));
        // Out of a pinch, the ruler laid out at another width (a new level, after Q) keeps the play position on the
        // centre line; it scrolls before the scroller clamps its scroll to the new width, which would seek.
        timelineLayout.addOnLayoutChangeListener((ruler, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Long at = o.position.getValue();
            if (!w && at != null && right - left != oldRight - oldLeft) {
                moveFrameGoPosInScroll(at);
            }
        });
    }

    @Override
    public void A() {
        activity = (AudioClipsActivity) requireActivity();
        o = new ViewModelProvider(activity, p).get(t_2.class);
        viewModel = o;
        n = activity;
        timelineLayout.viewModel = o;
        // The clip strips, made below, draw at the ruler's level and spacing, as its pinch posts them.
        o.trackIndex.setValue(timelineLayout.level);
        o.volume.setValue(timelineLayout.width);
        L = new androidx.recyclerview.widget.LinearLayoutManager(activity);
        t.setLayoutManager(L);
        x = new com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter(activity, o,
                o.trackModel);
        K = x;
        t.setAdapter(x);
        A.observeViewModel(o);
        t.addOnScrollListener(new editpreview.listeners.TrackScrollListener(this));
    }

    @Override
    public void x() {
        o.duration.observe(getViewLifecycleOwner(), d -> {
            totalDuration = d == null ? 0 : d;
            timelineLayout.duration = totalDuration;
            timelineLayout.updateLabels();
            timelineLayout.requestLayout();
            showTime();
        });
        o.position.observe(getViewLifecycleOwner(), new ui.callbacks.UiChangeObserver(this, 1));
        // The lanes redraw, and a new clip's lane is scrolled into view (LaneAllocator.lastIndex).
        o.trackState.observe(getViewLifecycleOwner(), new app.listeners.UpdateObserver(this, 2));
        o.volume.observe(getViewLifecycleOwner(), new ui.callbacks.LiveDataDispatcher(this, 1));
        // The ruler takes a level posted on the shared model and lays out again (LiveDataForwarder 5).
        o.trackIndex.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.vm.LiveDataForwarder(timelineLayout, 5));
        o.selectedAssetId.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.service.ViewUpdateObserver(this,
                com.welsalia.stop.watch.service.ViewUpdateObserver.TRACK));
        // A strip picked up by a long press (its id on assetPath) redraws (UiEventObserver 2).
        o.assetPath.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.UiEventObserver(this, 2));
        // The play controller tells when the timeline plays and when it stops (paused, or at its end).
        activity.playController.c.r.observe(getViewLifecycleOwner(), playing -> {
            isPlaying = playing;
            playButton.setSelected(playing);
        });
    }

    @Override
    public void y() {
        playButton.setOnClickListener(v -> {
            HuaweiAudioEditor editor = activity.braveVel;
            if (isPlaying) {
                editor.c();
            } else {
                Long at = o.position.getValue();
                editor.d(at == null ? 0 : at, totalDuration);
            }
            isPlaying = !isPlaying;
            playButton.setSelected(isPlaying);
        });
    }

    /** The play time moved: the timeline and the time label follow (moveFrameGoPosInScroll). */
    public void x(Long time) {
        moveFrameGoPosInScroll(time);
    }

    /** The play time moved: each track view of a lane takes it (setMinDuration: its waveform is loaded around it) and
     *  the lane redraws; a child that is no lane (null) is skipped. */
    public static void y(Long time, com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout track) {
        if (track != null) {
            for (int i = 0; i < track.getChildCount(); i++) {
                if (track.getChildAt(i) instanceof com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView) {
                    ((com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView) track.getChildAt(i))
                            .setMinDuration(time);
                }
            }
            track.invalidate();
        }
    }

    public void moveFrameGoPosInScroll(long time) {
        scrollPercent = totalDuration <= 0 ? 0 : (float) time / totalDuration;
        if (timeView != null) {
            timeView.setText(format(time) + " / " + format(totalDuration));
        }
        // The timeline scrolls time onto the centre line, unless it is there already (the user's own drag); this scroll
        // seeks nothing.
        double width = timelineLayout.getTotalWidth();
        if (Math.round(ConnectionUtils.multiplyDouble(totalDuration, ConnectionUtils.divideDouble(u.getScrollX(), width)))
                != time) {
            MainHorizontalScrollView.ScrollListener seek = u.scrollListener;
            u.scrollListener = null;
            u.scrollTo((int) Math.round(width * scrollPercent), 0);
            u.scrollListener = seek;
        }
    }

    private void showTime() {
        Long at = o.position.getValue();
        timeView.setText(format(at == null ? 0 : at) + " / " + format(totalDuration));
    }

    /** A time (ms) as minutes, seconds and tenths: 2500 is 00:02.5. */
    public static String format(long ms) {
        return String.format(Locale.ROOT, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }
}
