package ui.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import app.audio3.PcmPlayer;

/**
 * The recorder panel's play button: plays the merged take through PcmPlayer, or stops it.
 * (Case 3 of com.welsalia.stop.watch.vm.ClickDispatchListener, which reads the panel's fields.)
 */
public final class RecorderPlayClickListener implements View.OnClickListener {
    public final AudioRecorderPanelFragment panel;

    public RecorderPlayClickListener(AudioRecorderPanelFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        AudioRecorderPanelFragment f = panel;
        if (TextUtils.isEmpty(f.mergedFilePath)) {
            return;
        }
        f.recording = !f.recording;
        f.setWaveFullWidth(f.recording);
        f.updatePlayIcon(f.recording);
        if (f.recording) {
            f.waveView.b();
            f.waveView.w = false;
            if (f.recordEngine == null) {
                f.recordEngine = new PcmPlayer();
                f.recordEngine.denoiseEnabled = f.noiseReduceEnabled;
            }
            PcmPlayer engine = f.recordEngine;
            engine.playbackListener = new RecorderPanelListener(f);
            engine.filePath = f.mergedFilePath;
            if (engine.playThread == null) {
                engine.playThread = new Thread(engine);
                engine.playThread.start();
            }
        } else {
            if (f.recordEngine != null) {
                f.recordEngine.stopPlayback();
            }
            f.playButton.postDelayed(new RecorderWaveformRefresher(f), 100L);
        }
    }
}
