/*
 * Handles the answer from the overwrite dialog: on confirmation it deletes the existing file and
 * calls M() on the activity, and on refusal it does nothing.
 */
package audio.export.ui;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.ConfirmDialog;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import app.log.LogUtil;

import java.io.File;

/*
 * 确认覆盖已存在的导出文件后删除旧文件并开始导出
 */
public final class OverwriteConfirmListener implements ConfirmDialog.a_2
{
    public final AudioExportActivity activity;

    public final File file;

    public OverwriteConfirmListener(AudioExportActivity activity, File file)
    {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void a(boolean confirm)
    {
        if (confirm)
        {
            // A failed delete is only logged, and M() is still called afterwards.
            if (!file.delete())
                LogUtil.log("delete fail!");
            activity.M();
        }
    }
}
