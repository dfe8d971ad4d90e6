// Stands in for the HMS video editor SDK, which is not served: the editor's render thread (c() is
// its handler, which takes the render messages); b_2 is the source an effect is bound to.
package com.huawei.hms.videoeditor.sdk.engine.rendering;

import android.os.Handler;
import android.os.HandlerThread;

public class b extends HandlerThread {
    private Handler handler;

    public b(String name) {
        super(name);
    }

    /** The thread's handler once it runs, else null. */
    public synchronized Handler c() {
        if (handler == null && getLooper() != null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public static class b_2 {
        public int textureId;
        public int width;
        public int height;
    }
}
