package androidx.core.app;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import toast.ToastMaker;

/** UI-thread steps of the editor panels, chosen by kind; 4: the export preview plays; 5: storage is full, so the recorder stops. */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // The export screen's preview started playing.
            ((audio.export.ui.ExportCallbackAdapter) target).activity.v.setSelected(true);
            return;
        }
        if (kind == 5) {
            AudioRecorderPanelFragment f = (AudioRecorderPanelFragment) target;
            f.resetPanelState();
            if (f.getContext() != null) {
                ToastMaker.makeText(f.getContext(), 0, f.getString(R.string.storage_full)).show();
            }
        }
    }
}
