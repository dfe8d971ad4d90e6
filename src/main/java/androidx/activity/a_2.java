package androidx.activity;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

/** Outlined UI step of the text-to-speech callback (app's own lambda class); 4: speech ended, the panel goes idle. */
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
            AudioTextToSpeechPanelFragment fragment = ((AudioTextToSpeechPanelFragment.d) target).fragment;
            if (fragment.getView() != null) {
                fragment.resetPanelState();
            }
        }
    }
}
