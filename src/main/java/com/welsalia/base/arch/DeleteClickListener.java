package com.welsalia.base.arch;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

/** Close clicks of the editor panels, chosen by kind; 4: the recorder panel leaves without adding its take. */
public final class DeleteClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DeleteClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            AudioRecorderPanelFragment f = (AudioRecorderPanelFragment) target;
            if (Boolean.TRUE.equals(f.recorderViewModel.n.getValue())) {
                f.resetPanelState();
            }
            if (f.q != null) {
                f.q.navigateUp();
            }
        }
    }
}
