// Stands in for the HMS video editor SDK, which is not served: the editor's render thread (c() is
// its handler, which hands the render messages to the callback the thread is made with); b_2 is the
// source an effect is bound to.
package com.huawei.hms.videoeditor.sdk.engine.rendering;

import android.os.Handler;
import android.os.HandlerThread;

public class b extends HandlerThread {
    private final Handler.Callback messages;
    private Handler handler;

    public b(String name) {
        this(name, null);
    }

    public b(String name, Handler.Callback messages) {
        super(name);
        this.messages = messages;
    }

    /** The thread's handler once it runs, else null. */
    public synchronized Handler c() {
        if (handler == null && getLooper() != null) {
            handler = new Handler(getLooper(), messages);
        }
        return handler;
    }

    public static class b_2 {
        public int textureId;
        public int width;
        public int height;
    }
}
