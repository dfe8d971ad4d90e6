package androidx.activity;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

/** Outlined UI steps (app's own lambda class); 3: the export preview paused; 4: speech ended, the text-to-speech panel goes idle. */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // The export screen's preview paused.
            ((audio.export.ui.ExportCallbackAdapter) target).activity.v.setSelected(false);
            return;
        }
        if (kind == 4) {
            AudioTextToSpeechPanelFragment fragment = ((AudioTextToSpeechPanelFragment.d) target).fragment;
            if (fragment.getView() != null) {
                fragment.resetPanelState();
            }
        }
    }
}
