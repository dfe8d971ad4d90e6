/*
 * Ready callback created by PlaybackStartRunnable with the same start time it passed to the
 * editor's x. When the editor calls a(), it reads the shared timeline and returns at once if it is
 * null; otherwise it updates activity.J and passes the saved start time to z.b.
 */
package app.aldatro.listeners;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import manager.EditorManager;

/**
 * 预览准备就绪
 */
public final class TimelineReadyCallback implements HuaweiVideoEditor.i_2 {

    public final VideoClipsActivity activity;

    public final long startTime;

    public TimelineReadyCallback(VideoClipsActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void a() {
        HVETimeLine line = EditorManager.Holder.INSTANCE.getTimeLine();
        if (line == null) {
            return;
        }
        // J takes line.currentTime before z.b is called with the start time.
        activity.J = line.currentTime;
        activity.z.b(startTime);
    }

}
