// Stands in for the HMS video editor UI kit's preview editing layer (the kit is not served): the sticker frames (y) over
// the preview and the picked clip with the cover-editing flag (B). It follows the clip picked on the preview (the menu's
// preview-edit model): a sticker's frame is bound to it by the app's TransformViewRefresher, a text's by the app's
// EditorReadyListener once the editor has sought, and the app's UiChangeObserver 7 shows the frame while the playhead
// is within the clip. A tap on the preview selects the sticker or text shown at the playhead (the top lane's; the ending's
// text first) as a tap on its track does (the menu's UiChangeObserver 8 picks it); the engine's hit test by position is
// not here.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.listeners.UiChangeObserver;
import app.materialedit.EditorReadyListener;
import app.materialedit.TransformViewRefresher;

public class MaterialEditFragment extends BaseFragment {
    /** The picked clip (h()) and whether a cover is being added (n0). */
    public static class Picked {
        public HVEAsset asset;
        public boolean n0;

        public HVEAsset h() {
            return asset;
        }

        /** How often the picked clip's frames were refreshed (X). */
        public int refreshes;

        public void X() {
            refreshes++;
        }
    }

    /** The kit's names of the text frames' handles (none are used here). */
    public static final String[] H = {};

    public final Picked B = new Picked();
    public ViewGroup y;
    /** Shows the picked clip's frame at a playhead. */
    private UiChangeObserver frames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        y = new FrameLayout(inflater.getContext());
        y.setOnClickListener(view -> pick());
        return y;
    }

    /** Follows the clip picked on the preview and the playhead. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        frames = new UiChangeObserver(this, 7);
        // over the preview's picture only, the play controls below it stay free
        host().play.surface.addOnLayoutChangeListener((surface, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                y.setLayoutParams(new FrameLayout.LayoutParams(right - left, bottom - top)));
        host().menu.A.picked.observe(getViewLifecycleOwner(), this::show);
        host().playTime.observe(getViewLifecycleOwner(), frames);
    }

    /** Binds the frame of item's kind (a text's or a sticker's, made once) to the clip picked; no clip hides the frames. */
    private void show(a_2 item) {
        B.asset = item == null ? null : item.a;
        boolean text = B.asset instanceof HVEWordAsset;
        TransformView frame = null;
        for (int index = 0; index < y.getChildCount(); index++) {
            y.getChildAt(index).setVisibility(View.GONE);
            if (y.getChildAt(index) instanceof TextDefaultView == text) {
                frame = (TransformView) y.getChildAt(index);
            }
        }
        if (!(B.asset instanceof HVEEffectAsset)) {
            return;
        }
        HVEEffectAsset clip = (HVEEffectAsset) B.asset;
        if (frame == null) {
            frame = text ? new TextDefaultView(requireContext()) : new TransformView(requireContext());
            frame.setTag(clip.assetId);
            y.addView(frame);
        }
        long time = host().editor.m().currentTime;
        if (text) {
            host().editor.x(time, new EditorReadyListener(new MaterialEditFragment$j(this), (String) frame.getTag(), clip));
        } else {
            new TransformViewRefresher(new MaterialEditFragment$a(this), (String) frame.getTag(), clip).run();
            frames.onChanged(time);
        }
    }

    /** Selects the sticker or text at the playhead, as a tap on its track does; none when there is none. */
    private void pick() {
        HVETimeLine timeLine = host().editor.m();
        List<com.huawei.hms.videoeditor.sdk.lane.b> lanes = new ArrayList<>(timeLine.stickerLanes);
        if (timeLine.w != null) {
            lanes.add(timeLine.w);
        }
        HVEAsset found = null;
        for (com.huawei.hms.videoeditor.sdk.lane.b lane : lanes) {
            for (HVEAsset clip : lane.assets) {
                if (timeLine.currentTime >= clip.startTime && timeLine.currentTime < clip.endTime) {
                    found = clip;
                }
            }
        }
        com.huawei.hms.videoeditor.ui.material.Oa.selected = found;
        host().menu.select(found);
    }
}
