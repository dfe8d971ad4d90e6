/*
 * Calls F() on sourceEditor's timeline. Then, on targetEditor's G handler, it removes pending
 * what-4 messages and queues messages 2 and 3. When G is null it logs instead. doneLatch is
 * counted down at the end in every case.
 */
package app.editor.preload;

import android.os.Handler;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import app.log.LogUtil;

import java.util.concurrent.CountDownLatch;

/**
 * 关闭编辑器任务：停止时间线，向渲染线程发送结束消息，完成后计数。
 */
public final class StopEditorTask implements Runnable {

    public final HuaweiVideoEditor sourceEditor;  // 先停止其时间线
    public final HuaweiVideoEditor targetEditor;  // 向其渲染线程发送消息
    public final CountDownLatch doneLatch;

    public StopEditorTask(
            HuaweiVideoEditor sourceEditor,
            HuaweiVideoEditor targetEditor,
            CountDownLatch doneLatch) {
        this.sourceEditor = sourceEditor;
        this.targetEditor = targetEditor;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        HVETimeLine timeLine = sourceEditor.l;
        if (timeLine != null) {
            timeLine.F();
        }
        if (targetEditor.G != null) {
            Handler handler = targetEditor.G.c();
            if (handler != null) {
                // Message 4 is removed before 2 and 3 are queued, so no earlier 4 is handled after
                // them. A Handler delivers 2 before 3, in the order sent.
                handler.removeMessages(4);
                handler.sendMessage(handler.obtainMessage(2));
                handler.sendMessage(handler.obtainMessage(3));
            }
        } else {
            LogUtil.logInfo(com.google.common.primitives.a_2.v("Stop Editor visibleHandler editor or renderThread is null editor:")
                    .append(targetEditor).toString());
        }
        // The latch is counted down even when G or its handler is null, so a caller waiting on it
        // is not held up by a missing render handler.
        doneLatch.countDown();
    }
}
