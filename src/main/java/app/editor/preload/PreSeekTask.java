/*
 * Seeks each prepared VideoAsset in a list to its trimIn frame. Each asset is processed under its
 * own monitor and is skipped in four cases: H is false (logged), B0 already equals startTime, the
 * editor or timeline is gone, or the timeline's currentTime has passed startTime. Otherwise it
 * calls frameAt(trimIn) on e0 while holding Y, records startTime in B0 and logs the time taken.
 */
package app.editor.preload;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import app.edit.VideoFrameSource;
import app.log.LogUtil;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/** 预 seek 任务：让已准备好的视频素材提前定位到其起始帧。 */
public final class PreSeekTask implements Runnable {

    public final List assets;
    public final long timeStamp;

    /**
     * The list is kept as passed. AssetVisibilityController builds a fresh list for each lane.
     */
    public PreSeekTask(ArrayList assetList, long time) {
        this.assets = assetList;
        this.timeStamp = time;
    }

    @Override
    public final void run() {
        // assets is a raw list; any item that is not a VideoAsset is skipped without a log.
        for (Object item : this.assets) {
            if (item instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset) {
                com.huawei.hms.videoeditor.sdk.asset.VideoAsset videoAsset = (com.huawei.hms.videoeditor.sdk.asset.VideoAsset) item;
                // timeStamp only appears in the log line. The skip decision uses the timeline's
                // currentTime instead.
                long time = this.timeStamp;
                // Holding the asset's monitor makes the check of H and B0 and the update of B0 one
                // step. Two PreSeekTasks on the same asset therefore do not both seek to the same
                // start.
                synchronized (videoAsset) {
                    String message;
                    if (!videoAsset.H) {
                        message = com.google.common.primitives.a_2.v("preSeek but not prepare already: ").append(videoAsset.path)
                                .toString();
                    } else {
                        // 已定位到该位置时跳过
                        if (videoAsset.startTime == videoAsset.B0) {
                            continue;
                        }
                        Reference editorReference = videoAsset.timeline;
                        if (editorReference == null) {
                            continue;
                        }
                        HuaweiVideoEditor editor = (HuaweiVideoEditor) editorReference.get();
                        if (editor == null) {
                            continue;
                        }
                        HVETimeLine timeLine = editor.m();
                        // With startTime 5000, a currentTime of 6000 skips the asset, while a
                        // currentTime of 5000 still seeks.
                        if (timeLine == null || timeLine.currentTime > videoAsset.startTime) {
                            continue;
                        }
                        LogUtil.logDebug(com.google.common.primitives.a_2.v("start preSeek path: ").append(videoAsset.path)
                                .append(";index = ").append(videoAsset.index)
                                .append(";timeStamp = ").append(time)
                                .append(";lastUpdateTime = ").append(videoAsset.B0).toString());
                        long startMillis = System.currentTimeMillis();
                        // e0 is read and used while holding Y, so code that also locks Y cannot
                        // swap it between the null check and frameAt.
                        synchronized (videoAsset.Y) {
                            VideoFrameSource frameSource = videoAsset.e0;
                            if (frameSource == null) {
                                continue;
                            }
                            frameSource.frameAt(videoAsset.trimIn);
                        }
                        // B0 is set only after frameAt returns. An asset skipped because e0 is
                        // null keeps its old B0 and is tried again on the next task.
                        videoAsset.B0 = videoAsset.startTime;
                        long endMillis = System.currentTimeMillis();
                        message = com.google.common.primitives.a_2.v("time spend ").append(endMillis - startMillis)
                                .append(" ms path: ").append(videoAsset.path)
                                .append(" size: ").append(videoAsset.E).append(" / ").append(videoAsset.F).toString();
                    }
                    LogUtil.logDebug(message);
                }
            }
        }
    }
}
