/*
 * Receives four editor callbacks and posts each one to the held AudioExportActivity's UI thread
 * with runOnUiThread, wrapped in its own Runnable.
 */
package audio.export.ui;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import app.dispatch.CallbackRunnable;

public final class ExportCallbackAdapter implements HuaweiAudioEditor.c_2
{
    /**
     * Also read by ProgressUpdateRunnable, which reaches the activity's views through this field.
     */
    public final AudioExportActivity activity;

    public ExportCallbackAdapter(AudioExportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void c()
    {
        activity.runOnUiThread(new androidx.core.app.a_2(this, 4));
    }

    /**
     * 播放进度更新
     */
    @Override
    public void d(final long progress)
    {
        // The value is captured in the runnable at call time, so each queued update shows its own
        // callback's position.
        activity.runOnUiThread(new ProgressUpdateRunnable(this, progress));
    }

    @Override
    public void e()
    {
        activity.runOnUiThread(new androidx.activity.a_2(this, 3));
    }

    @Override
    public void f()
    {
        activity.runOnUiThread(new CallbackRunnable(this, 1));
    }
}
