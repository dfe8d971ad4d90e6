/*
 * Calls E() on the editor's timeline l if there is one, then counts doneLatch down. A waiter on
 * the latch is released whether or not a timeline existed.
 */
package app.editor.preload;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.util.concurrent.CountDownLatch;

/**
 * 释放 Timeline 任务，完成后计数。
 */
public final class ReleaseTimelineTask implements Runnable {

    public final HuaweiVideoEditor editor;
    public final CountDownLatch doneLatch;

    public ReleaseTimelineTask(HuaweiVideoEditor editor, CountDownLatch doneLatch) {
        this.editor = editor;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        HVETimeLine timeLine = editor.l;
        if (timeLine != null) {
            timeLine.E();
        }
        doneLatch.countDown();
    }
}
