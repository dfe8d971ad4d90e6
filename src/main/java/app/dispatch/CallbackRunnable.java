package app.dispatch;

import audio.export.ui.ExportCallbackAdapter;

import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

/** UI-thread steps of the editor callbacks, by kind; 1: the export screen's preview played to the end. */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AudioExportActivity activity = ((ExportCallbackAdapter) target).activity;
            activity.J = false;
            activity.v.setSelected(false);
        }
    }
}
