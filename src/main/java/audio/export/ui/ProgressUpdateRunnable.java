/*
 * Shows a playback position on the export activity by setting t to the formatted time and s to the
 * same value.
 */
package audio.export.ui;

import android.widget.TextView;

import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import app.ui.TimeUtils;

/*
 * 更新播放时间和进度条
 */
public final class ProgressUpdateRunnable implements Runnable
{
    public final ExportCallbackAdapter listener;

    public final long progress;

    public ProgressUpdateRunnable(ExportCallbackAdapter listener, long progress)
    {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run()
    {
        AudioExportActivity activity = listener.activity;
        TextView timeView = activity.t;
        timeView.setText(TimeUtils.formatTime(progress));
        // The long is narrowed to int for setProgress, so a value above Integer.MAX_VALUE would
        // wrap to a negative progress.
        activity.s.setProgress((int) progress);
    }
}
