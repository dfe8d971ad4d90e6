package ui.callbacks;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

/**
 * Wraps waveView.b on the panel as a Runnable so it can be posted to run later.
 */
public final class RecorderWaveformRefresher implements Runnable {
    public final AudioRecorderPanelFragment panel;

    public RecorderWaveformRefresher(AudioRecorderPanelFragment panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.waveView.b();
    }
}
