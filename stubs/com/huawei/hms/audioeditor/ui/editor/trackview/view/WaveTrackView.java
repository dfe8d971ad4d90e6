// Stand-in for the HMS audio editor kit's clip waveform strip (WaveTrackView): a wave track view of one
// clip (bind, which loads its waveform), with the highlight state, the hit boxes the timeline lists (WaveItem), and the trim a handle
// drag commits into the engine's clip.
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;

public class WaveTrackView extends BaseWaveTrackView {
    public boolean highlighted;
    public int currentIndex = -1;

    public WaveTrackView(Activity activity, BraveVelViewModel viewModel) {
        super(activity, viewModel, 0);
    }

    /** Shows clip: its id, its span on the timeline, and the source length a trim may grow back to. */
    public void bind(HAEAsset clip) {
        asset = clip;
        trackId = clip.y;
        startTime = clip.startTime;
        trackDuration = clip.endTime - clip.startTime;
        trackOffsetTime = trackDuration;
        laneDuration = Math.max(clip.duration, trackDuration);
        baseOffset = clip.trimIn;
        setMinDuration(minDuration);
        requestLayout();
        invalidate();
    }

    /** The strip index whose waveform is loaded. */
    @Override
    public void loadSegment(int sliceIndex) {
        currentIndex = sliceIndex;
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    /**
     * A handle drag ends: offset ms were taken off the start (direction 1) or the end (-1) of the
     * clip, negative when the edge was pulled outward. The clip's span and source trims follow.
     */
    @Override
    public void onDragCommit(long offset, int direction) {
        if (asset == null || offset == 0) {
            return;
        }
        if (direction == 1) {
            asset.k(asset.startTime + offset);
            asset.trimIn += offset;
        } else {
            asset.j(asset.endTime - offset);
            asset.trimOut += offset;
        }
        if (viewModel.laneContainer != null) {
            viewModel.laneContainer.updateDuration();
        }
        bind(asset);
        viewModel.refreshLanes();
    }

    /** The hit box of one point drawn on a selected clip (a tap inside keeps the selection). */
    public static class WaveItem {
        public String assetId;
        public int laneIndex;
        public float left;
        public float right;
        public float top;
        public float bottom;
    }
}
