/*
 * Works through each editor in owner.b_3 under that editor's monitor. When G's thread is RUNNABLE,
 * it clears all pending work on G's handler. It then calls F() and then E() on timeline l and sets
 * y to false. Next it queues messages 11, 3 and 2 and drops G. Once all editors are done it clears
 * owner.b_3, so a second run finds no editors.
 */
package app.editor.preload;

import android.os.Handler;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import app.log.LogUtil;

/**
 * 停止导出任务：清空各编辑器渲染线程的消息并通知其结束。
 */
public final class StopExportTask implements Runnable {

    public final com.huawei.hms.videoeditor.sdk.b owner;

    public StopExportTask(com.huawei.hms.videoeditor.sdk.b owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LogUtil.logDebug("stop editor");
        Thread.currentThread().setName("Stop Export");
        for (HuaweiVideoEditor hiveEditor : owner.b_3) {
            synchronized (hiveEditor) {
                // 移除渲染线程中尚未处理的消息
                if (hiveEditor.G != null
                        && hiveEditor.G.c() != null
                        && hiveEditor.G.getState() == Thread.State.RUNNABLE) {
                    // A null token removes every pending callback and message on that handler.
                    hiveEditor.G.c().removeCallbacksAndMessages(null);
                } else {
                    LogUtil.logInfo(com.google.common.primitives.a_2.v("stopVideoExport renderThread or Handler null renderThread:")
                            .append(hiveEditor.G).toString());
                }
                hiveEditor.l.F();
                hiveEditor.l.E();
                hiveEditor.y = Boolean.FALSE;
                if (hiveEditor.G != null
                        && hiveEditor.G.c() != null
                        && hiveEditor.G.getState() == Thread.State.RUNNABLE) {
                    Handler handler = hiveEditor.G.c();
                    handler.sendMessage(handler.obtainMessage(11));
                    Handler handler1 = hiveEditor.G.c();
                    handler1.sendMessage(handler1.obtainMessage(3));
                    Handler handler2 = hiveEditor.G.c();
                    handler2.sendMessage(handler2.obtainMessage(2));
                    // G is cleared only after the three messages are queued, so they still reach
                    // its handler. From here on the editor has no G.
                    hiveEditor.G = null;
                }
            }
        }
        // This clear runs after the loop and outside the per-editor locks.
        owner.b_3.clear();
    }
}
