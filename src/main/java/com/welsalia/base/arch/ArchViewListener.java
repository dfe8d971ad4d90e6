package com.welsalia.base.arch;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

/** Clicks of the text-to-speech panel by kind; 4: close stops the speech and returns the panel to idle. */
public final class ArchViewListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ArchViewListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            AudioTextToSpeechPanelFragment f = (AudioTextToSpeechPanelFragment) target;
            if (f.ttsEngine != null) {
                f.ttsEngine.stop();
            }
            f.resetPanelState();
        }
    }
}
