/*
 * A named Thread that runs an Android Looper and hands out its Handler once it is ready. run()
 * prepares the Looper, stores a Handler, counts readyLatch down and starts looping. getHandler
 * blocks on that latch, and quit2 ends the loop and clears the handler. Because the latch is
 * counted down only after the handler is assigned, callers never see the field before it is set.
 */
package app.editor.preload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.log.LogUtil;

import java.util.concurrent.CountDownLatch;

/**
 * 带 Looper 的工作线程，用于执行预加载任务。
 */
public final class LooperThread extends Thread {

    /**
     * This field is written on the looper thread and read by other threads after the latch. The
     * countDown/await pair makes the write visible to getHandler.
     */
    public Handler handler;
    public final CountDownLatch readyLatch = new CountDownLatch(1);

    public LooperThread(String name) {
        super(name);
    }

    /** 退出 Looper 并释放 handler。 */
    public final void quit2() {
        if (handler != null) {
            LogUtil.logDebug("close");
            // After quit, queued messages are no longer handled. The latch stays at zero, so later
            // getHandler calls return null at once instead of blocking.
            handler.getLooper().quit();
            handler = null;
        }
    }

    /** 阻塞等待 Looper 就绪并返回 Handler，被中断时返回 null。 */
    public final Handler getHandler() {
        Handler handler;
        try {
            readyLatch.await();
            handler = this.handler;
        } catch (InterruptedException e) {
            LogUtil.logInfo(com.google.common.primitives.a_2.v("getHandler exception: ").append(e.getMessage()).toString());
            handler = null;
        }
        return handler;
    }

    @Override
    public final void run() {
        Looper.prepare();
        if (Looper.myLooper() == null) {
            return;
        }
        // Runnables sent with Handler.post() travel as the message callback and are run by Handler
        // itself. They never reach MessageCallback.
        handler = new Handler(Looper.myLooper(), new MessageCallback());
        readyLatch.countDown();
        Looper.loop();
    }

    /** what == 1 且 obj 为 Runnable 时执行该 Runnable。 */
    public static final class MessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(@NonNull Message msg) {
            // Every message is reported as handled, so none falls through to
            // Handler.handleMessage.
            if (msg.what == 1) {
                Object runnable = msg.obj;
                if (runnable instanceof Runnable) {
                    ((Runnable) runnable).run();
                    return true;
                }
                return true;
            }
            return true;
        }
    }
}
