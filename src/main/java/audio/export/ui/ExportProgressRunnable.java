/*
 * Holds a progress value captured at construction and, when run, passes it to the held activity's
 * O.a.
 */
package audio.export.ui;

import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

/*
 * 更新导出进度弹窗
 */
public final class ExportProgressRunnable implements Runnable
{
    public final AudioExportActivity activity;

    /**
     * Fixed when the runnable is built, so a queued run uses the value from the moment it was
     * posted.
     */
    public final int progress;

    public ExportProgressRunnable(AudioExportActivity activity, int progress)
    {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run()
    {
        activity.O.a(progress);
    }
}
