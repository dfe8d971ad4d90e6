/*
 * Runnable that records the current time in activity.K and, when a timeline exists, calls the
 * editor's x with the stored start time and a TimelineReadyCallback that carries the same activity
 * and start time.
 */
package app.aldatro.listeners;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import manager.EditorManager;

/**
 * 预览启动回调
 */
public final class PlaybackStartRunnable implements Runnable {

    public final VideoClipsActivity activity;

    public final long startTime;

    public PlaybackStartRunnable(VideoClipsActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // K is set even when no timeline exists and nothing else follows.
        activity.K = System.currentTimeMillis();
        if (EditorManager.Holder.INSTANCE.getTimeLine() != null) {
            EditorManager.Holder.INSTANCE.getEditor().x(startTime, new TimelineReadyCallback(activity, startTime));
        }
    }

}
