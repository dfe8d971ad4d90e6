/*
 * When run, shows the export_audio_fail toast on the held activity and then calls O.dismiss() on
 * it.
 */
package audio.export.ui;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import app.export.ExportManager;
import toast.ToastMaker;

/*
 * 导出失败时提示并关闭进度弹窗
 */
public final class ExportFailRunnable implements Runnable
{
    public final AudioExportActivity activity;

    public ExportFailRunnable(AudioExportActivity activity, int code, String message)
    {
        this.activity = activity;

    }

    @Override
    public void run()
    {
        ToastMaker.makeText(activity, 0, activity.getResources().getString(R.string.export_audio_fail))
                .show();
        // O is dereferenced without a null check, so it must already be set when this runs.
        activity.O.dismiss();
        ExportManager.getInstance();
    }
}
