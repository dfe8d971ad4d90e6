/*
 * Runnable that inserts a freeze frame. It builds a FreezeFrameTask from the lane, asset index,
 * split time, start time and image path and runs it. Only on success does it call W(), then M(""),
 * then b() on the outer object of editor; on failure nothing further happens.
 */
package app.materials.listeners;

import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.material.Oa$b;

import app.edit.FreezeFrameTask;
import app.log.LogUtil;

public final class InsertFreezeRunnable implements Runnable {

    public final Oa$b editor;

    public final VideoLane2 lane;

    public final int assetIndex;

    public final long splitTime;

    public final long startTime;

    public final String imagePath;

    public InsertFreezeRunnable(Oa$b editor, VideoLane2 lane, int assetIndex, long splitTime, long startTime, String imagePath) {
        this.editor = editor;
        this.lane = lane;
        this.assetIndex = assetIndex;
        this.splitTime = splitTime;
        this.startTime = startTime;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        int tmpAssetIndex = assetIndex;
        long tmpSplitTime = splitTime;
        long tmpStartTime = startTime;
        String tmpImagePath = imagePath;
        // These getClass() calls throw NullPointerException early if editor or lane is null,
        // before the task is built.
        editor.getClass();
        VideoLane2 videoLane = lane;
        videoLane.getClass();
        LogUtil.logDebug("insertFreezeAnimation assetIndex: " + tmpAssetIndex + " split: " + tmpSplitTime + " startTime: " + tmpStartTime + " imagePath: " + tmpImagePath);
        FreezeFrameTask task = new FreezeFrameTask(videoLane, tmpAssetIndex, tmpSplitTime, tmpStartTime, tmpImagePath);
        // Only a true result from perform() leads to the three follow-up calls, which run in the
        // order shown.
        final boolean res = task.perform();
        if (res) {
            editor.this$0.W();
            editor.this$0.M("");
            editor.this$0.b();
        }
    }
}
