/*
 * Receives the outcome of a reverse job and applies it to one asset on a VideoLane2, then reports
 * to an optional VideoReverseCallback. A failed job or a refused path replacement reports
 * onFailure. On success the asset at the stored index is swapped, the editor is re-seeked to the
 * timeline's current time, a VideoAsset is marked reversed with the reverse path, and onSuccess is
 * reported. Every report is skipped when no callback was given.
 */
package app.effects;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import media.frames.EffectCurve;

import app.log.LogUtil;
import app.reverse.VideoReverseCallback;

public final class ReverseCallback implements EffectCurve.ResultCallback {
    public final String assetId;
    public final int index;
    public final VideoLane2 lane;
    public final String reversePath;
    public final VideoReverseCallback videoReverseCallback;

    public ReverseCallback(final VideoLane2 lane, final VideoReverseCallback videoReverseCallback, final String assetId, final int position, final String reversePath) {
        this.lane = lane;
        this.videoReverseCallback = videoReverseCallback;
        this.assetId = assetId;
        this.index = position;
        this.reversePath = reversePath;
    }

    @Override
    public final void onReverseFinished(final String outputPath, final boolean success) {
        if (!success) {
            LogUtil.logInfo("reverse onFinished failed");
            final VideoReverseCallback videoReverseCallback = this.videoReverseCallback;
            if (videoReverseCallback != null) {
                videoReverseCallback.onFailure();
            }
            return;
        }
        final VideoLane2 lane = this.lane;
        // The swap is addressed by both the asset id and the index. When the lane returns false,
        // the method reports onFailure and stops before touching the editor or the asset flags.
        if (!lane.replaceAssetPath(this.assetId, this.index, false, true, 0L, 0L)) {
            final VideoReverseCallback videoReverseCallback2 = this.videoReverseCallback;
            if (videoReverseCallback2 != null) {
                videoReverseCallback2.onFailure();
            }
            return;
        }
        // If the editor reference is empty, the method returns after the swap without calling
        // onSuccess or onFailure, so the caller gets no report at all.
        final HuaweiVideoEditor huaweiVideoEditor = lane.editorRef.get();
        if (huaweiVideoEditor == null) {
            return;
        }
        // Re-seeks to the unchanged current time so the editor lands on the same playhead position
        // after the asset swap.
        huaweiVideoEditor.seekTimeLine(lane.timeLine.currentTime);
        // The asset is fetched again by index after replacement, so the reverse flag and path land
        // on whatever asset now sits at that slot.
        final HVEAsset asset = lane.getAsset(this.index);
        // Only VideoAsset assets record the reverse flag and path; other asset types still report
        // success.
        if (asset instanceof VideoAsset) {
            final VideoAsset videoAsset = (VideoAsset) asset;
            videoAsset.isReversed = true;
            videoAsset.originalPath = this.reversePath;
        }
        final VideoReverseCallback videoReverseCallback3 = this.videoReverseCallback;
        if (videoReverseCallback3 != null) {
            videoReverseCallback3.onSuccess();
        }
    }
}
