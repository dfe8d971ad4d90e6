// Stand-in for the HMS audio editor kit's clip waveform strip (WaveTrackView): a wave track view of one
// clip (bind, which loads its waveform and applies the selection; onDraw paints its loaded points, over a tint while
// it is highlighted), with the highlight state, the hit boxes the timeline lists (WaveItem), and the trim a handle
// drag commits into the engine's clip (within its source and its lane's neighbours, one undo step).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;

import java.util.List;

import volume.VolumeObject;

public class WaveTrackView extends BaseWaveTrackView {
    public boolean highlighted;
    public int currentIndex = -1;

    public final Paint wavePaint = new Paint();
    /** Over the span of a strip held for a drag. */
    public final Paint highlightPaint = new Paint();

    public WaveTrackView(Activity activity, BraveVelViewModel viewModel) {
        super(activity, viewModel, 0);
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(Color.parseColor("#FF8981F7"));
        wavePaint.setStrokeWidth(2);
        highlightPaint.setColor(Color.parseColor("#408981F7"));
    }

    /**
     * The trim handles of a selected clip, then the points loaded for the clip (visibleVolumes) as
     * WaveMasterTrackView paints its own: a vertical line a point at its time on the clip's span, sign / scale of
     * the half height above and below the centre, and the centre line under them.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highlighted) {
            canvas.drawRect(getStartX() + edgeWidth, 0, (float) (getStartX() + edgeWidth + getTrackWidth()),
                    getMeasuredHeight(), highlightPaint);
        }
        List<VolumeObject> points = visibleVolumes;
        if (points == null || points.isEmpty() || trackDuration <= 0) {
            return;
        }
        float left = getStartX() + edgeWidth;
        float right = (float) (left + getTrackWidth());
        float pixelsPerUnit = (right - left) / trackDuration;
        float centerY = getMeasuredHeight() / 2f;
        int halfHeight = getMeasuredHeight() / 2;
        for (VolumeObject point : points) {
            float x = Math.max(left, (point.time - baseOffset) * pixelsPerUnit + left);
            if (x > right) {
                break;
            }
            float half = (float) (halfHeight * point.sign) / point.scale;
            canvas.drawLine(x, centerY - half, x, centerY + half, wavePaint);
        }
        canvas.drawLine(left, centerY, right, centerY, wavePaint);
    }

    /** A press off the strip's span and handles is not taken: it goes to the strip under it on the row (each strip's
     *  view starts at the row's start). */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return (event.getActionMasked() != MotionEvent.ACTION_DOWN || event.getX() > getStartX()
                && event.getX() < getStartX() + getTrackWidth() + 2 * handleWidth) && super.dispatchTouchEvent(event);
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
        updateSelection(viewModel.selectedAssetId.getValue());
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
     * clip, negative when the edge was pulled outward, but not past the source's start or end nor the
     * previous clip's end or the next clip's start on its lane. The clip's span and source trims follow, one undo step.
     */
    @Override
    public void onDragCommit(long offset, int direction) {
        if (asset == null || offset == 0) {
            return;
        }
        long[] place = viewModel.laneManager.where(asset);
        for (HAEAsset other : viewModel.laneContainer.d(asset.laneIndex).assets) {
            if (direction == 1 && other.endTime <= asset.startTime) {
                offset = Math.max(offset, other.endTime - asset.startTime);
            } else if (direction == -1 && other.startTime >= asset.endTime) {
                offset = Math.max(offset, asset.endTime - other.startTime);
            }
        }
        if (direction == 1) {
            offset = Math.max(offset, -asset.trimIn);
            place[1] += offset;
            place[3] += offset;
        } else {
            offset = Math.max(offset, -asset.trimOut);
            place[2] -= offset;
            place[4] += offset;
        }
        viewModel.laneManager.new Place(asset, place).execute();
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
