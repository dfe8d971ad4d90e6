package com.welsalia.common.module.mine.httplog;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

/** Reset clicks of the editor panels, chosen by kind; 3: the recorder panel drops its takes. */
public final class ResetClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ResetClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            AudioRecorderPanelFragment f = (AudioRecorderPanelFragment) target;
            f.resetRecording();
            f.playButton.setVisibility(View.GONE);
            f.resetButton.setVisibility(View.GONE);
        }
    }
}
