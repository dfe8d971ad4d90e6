// Stands in for the HMS video editor SDK, which is not served: the export controller, holding the
// editors whose export is running (b_3), the number of tracks rendered (a), an export's state (a_2)
// and its session listener (b_2).
package com.huawei.hms.videoeditor.sdk;

import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    public final CopyOnWriteArrayList<HuaweiVideoEditor> b_3 = new CopyOnWriteArrayList<>();
    public int a = 1;

    /** One export: output path (a), editor (b), callback (c), start time (d), video settings (e),
     * tracks finished (f), the canvas size to restore (h, i), output size (j, k), duration (l),
     * segment folder (m), its controller (this$0). */
    public static class a_2 {
        public String a;
        public java.lang.ref.Reference<HuaweiVideoEditor> b;
        public app.editor.preload.ExportCallback c;
        public long d;
        public com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty e;
        public final java.util.concurrent.atomic.AtomicInteger f = new java.util.concurrent.atomic.AtomicInteger();
        public int h;
        public int i;
        public int j;
        public int k;
        public long l;
        public String m;
        public final b this$0;

        public a_2(b owner) {
            this$0 = owner;
        }
    }

    /** Listens to an export session for export a; a() is told the render failed. */
    public static class b_2 implements app.edit.ExportSession.Listener, app.edit.ExportSession.RenderErrorListener {
        public final a_2 a;
        public volatile boolean failed;

        public b_2(a_2 export) {
            a = export;
        }

        @Override
        public void a() {
            failed = true;
        }
    }
}
