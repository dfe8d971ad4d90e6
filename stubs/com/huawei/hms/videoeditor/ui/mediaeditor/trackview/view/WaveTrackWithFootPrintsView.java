// Stands in for the video editor kit's audio track view with beat points (not in this repository): the point times v0
// and their marks w0, the track offsets n and n0, the playhead, the clip shown and the timeline view model; a seek takes
// the clip's own beats as its points and tells its panel (beatAt) whether a beat is at the playhead.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.a_2;
import com.huawei.hms.videoeditor.ui.material.Oa;

import java.util.ArrayList;
import java.util.List;

import footprint.FootPrintObject;

public class WaveTrackWithFootPrintsView extends BaseTrackView {
    public final ArrayList<Float> v0 = new ArrayList<>();
    public final ArrayList<FootPrintObject> w0 = new ArrayList<>();
    public int n;
    public float n0;
    public HVEAsset asset;
    public long currentTime;
    public long timeInPoint;
    public final Oa viewModel = new Oa();

    public WaveTrackWithFootPrintsView(Context context) {
        super(context);
    }

    public HVEAsset getAsset() {
        return asset;
    }

    /** Told of the beat point at the playhead after each seek, -1 for none. */
    public java.util.function.Consumer<Float> beatAt;

    /** Moves the playhead to position (LiveDataDispatcher 5), takes the clip's beats as its points and tells beatAt of
     *  the point there. */
    public void seekTo(double position) {
        currentTime = (long) position;
        v0.clear();
        v0.addAll(((a_2) asset).I);
        setFootPrintObjectList(v0);
        Float point = currentTime - asset.startTime + n0;
        beatAt.accept(v0.contains(point) ? point : -1F);
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getTimeInPoint() {
        return timeInPoint;
    }

    public Oa getViewModel() {
        return viewModel;
    }

    /** The shortest length, in pixels, a clip may be drawn with. */
    public float getMinLengthByTime() {
        return 0f;
    }

    /** Replaces the marks with one per point. */
    public void setFootPrintObjectList(List<Float> points) {
        w0.clear();
        for (Float point : points) {
            w0.add(new FootPrintObject(point));
        }
        invalidate();
    }
}
