/*
 * Blocks on editor.H, then starts an ExportFinisher on TaskExecutor for the editor's ExportSession
 * unless that session is already finishing or stopped. After that it sends message 11 to the
 * handler from G.c() and calls r(). When G or its handler is null, it only logs.
 */
package app.editor.preload;

import android.os.Handler;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import app.edit.ExportFinisher;
import app.edit.ExportSession;
import app.edit.TaskExecutor;
import app.log.LogUtil;

/**
 * 合成结束任务：等待录制完成后启动导出收尾，并通知渲染线程。
 */
public final class CompileEndTask implements Runnable {

    public final HuaweiVideoEditor editor;

    public CompileEndTask(HuaweiVideoEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        HuaweiVideoEditor editor = this.editor;
        Thread.currentThread().setName("CP_END");
        try {
            // An interrupt is only logged. The task then carries on as if the wait had completed.
            editor.H.await();
        } catch (InterruptedException e) {
            LogUtil.logInfo("record interrupted error");
        }
        ExportSession exportSession = editor.A;
        // 只启动一次收尾任务
        if (exportSession != null && !exportSession.finishing && !exportSession.stopped) {
            // finishing is set before the hand-off, so a later run sees the flag and does not
            // start a second ExportFinisher for the same session.
            exportSession.finishing = true;
            TaskExecutor.execute(new ExportFinisher(exportSession));
        }
        com.huawei.hms.videoeditor.sdk.engine.rendering.b renderThread = editor.G;
        if (renderThread != null && renderThread.c() != null) {
            Handler handler = editor.G.c();
            handler.sendMessage(handler.obtainMessage(11));
            // r() is called only on the path where message 11 was sent.
            editor.r();
            return;
        }
        LogUtil.logInfo(com.google.common.primitives.a_2.v("startRealCompile renderThread or handler null return render:")
                .append(editor.G).toString());
    }
}
