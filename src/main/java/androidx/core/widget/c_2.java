package androidx.core.widget;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import ui.callbacks.RecorderPanelListener;

/** UI-thread steps posted by the editor's callbacks; 2: the recorder's playback ended. */
public final class c_2 implements Runnable {
    public final Object owner;
    public final int which;

    public c_2(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 2) {
            AudioRecorderPanelFragment fragment = (AudioRecorderPanelFragment) ((RecorderPanelListener) owner).fragment;
            fragment.setWaveFullWidth(false);
            fragment.updatePlayIcon(false);
            fragment.waveView.b();
        }
    }
}
