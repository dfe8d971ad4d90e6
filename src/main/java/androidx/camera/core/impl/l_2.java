package androidx.camera.core.impl;

import app.dialog.ExportProgressDialog;

/** The export dialog's cancel callback: b() runs the export screen's cancel task it holds. */
public final class l_2 implements ExportProgressDialog.ExportListener {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void b() {
        ((Runnable) target).run();
    }
}
