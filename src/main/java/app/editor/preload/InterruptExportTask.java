/*
 * For every editor in owner.b_3, under that editor's monitor: cancels and drops its ExportSession,
 * calls f.a(), sets y to false, counts H down to zero and clears B on timeline l.
 */
package app.editor.preload;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import app.edit.ExportSession;
import app.log.LogUtil;

/**
 * 中断导出任务：取消导出会话并释放等待中的线程。
 */
public final class InterruptExportTask implements Runnable {

    public final com.huawei.hms.videoeditor.sdk.b owner;

    public InterruptExportTask(com.huawei.hms.videoeditor.sdk.b owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LogUtil.logDebug("interruptVideoExport");
        for (HuaweiVideoEditor hiveEditor : owner.b_3) {
            // Each editor is locked here, and StopExportTask takes the same per-editor lock, so
            // the two tasks do not interleave on one editor.
            synchronized (hiveEditor) {
                ExportSession exportSession = hiveEditor.A;
                if (exportSession != null) {
                    exportSession.cancel();
                    hiveEditor.A = null;
                }
                hiveEditor.f.a();
                hiveEditor.y = Boolean.FALSE;
                if (hiveEditor.H != null) {
                    // 完全释放锁存器
                    while (hiveEditor.H.getCount() > 0) {
                        hiveEditor.H.countDown();
                    }
                }
                HVETimeLine hVETimeLine = hiveEditor.l;
                if (hVETimeLine != null) {
                    hVETimeLine.B = null;
                }
            }
        }
    }
}
