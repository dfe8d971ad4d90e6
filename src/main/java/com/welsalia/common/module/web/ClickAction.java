package com.welsalia.common.module.web;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import java.io.File;

import app.audio3.PcmRecorder;

/**
 * Click actions of the editor panels, chosen by kind; 3: the sound effect panel's search button opens the search
 * panel; 5: the sound effect panel's close button; 6: the recorder's start/stop and sure buttons.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            AudioMaterialPanelFragment panel = (AudioMaterialPanelFragment) target;
            if (panel.q != null) {
                panel.q.navigate(R.id.audioMaterialSearchPanelFragment);
            }
            return;
        }
        if (kind == 5) {
            AudioMaterialPanelFragment panel = (AudioMaterialPanelFragment) target;
            if (panel.q != null) {
                panel.q.navigateUp();
            }
            return;
        }
        if (kind != 6) {
            return;
        }
        AudioRecorderPanelFragment f = (AudioRecorderPanelFragment) target;
        boolean takeRunning = Boolean.TRUE.equals(f.recorderViewModel.n.getValue());
        if (view.getId() == R.id.iv_start_recorder) {
            if (takeRunning) {
                // Stopping ends the recorder's loop; it then reports the take through onRecordSaved.
                f.resetPanelState();
                return;
            }
            if (f.recordEngine != null) {
                f.recordEngine.stopPlayback();
            }
            f.recording = false;
            f.updatePlayIcon(false);
            PcmRecorder recorder = f.recorder;
            // The last take released the microphone.
            if (recorder.audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                recorder.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                        AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, recorder.bufferSize);
            }
            recorder.fileName = System.currentTimeMillis() + ".pcm";
            recorder.pcmFile = new File(recorder.pcmDir + recorder.fileName);
            f.recorderViewModel.n.setValue(true);
            f.playButton.setVisibility(View.GONE);
            f.resetButton.setVisibility(View.GONE);
            f.startButton.setBackgroundResource(R.drawable.icon_recorder_stop);
            f.recorderStatusView.setText(R.string.recording);
            recorder.recordThread = new Thread(recorder);
            recorder.recordThread.start();
        } else if (view.getId() == R.id.iv_recorder_sure) {
            if (takeRunning) {
                f.resetPanelState();
                // The take is merged on the recorder's thread; it is kept once that thread has ended.
                try {
                    f.recorder.recordThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (!TextUtils.isEmpty(f.mergedFilePath) && new File(f.mergedFilePath).exists()) {
                String name = new File(f.mergedFilePath).getName().replace(".wav", "");
                f.sharedViewModel.addAudioAsset(name, f.mergedFilePath, false);
            }
            if (f.q != null) {
                f.q.navigateUp();
            }
        }
    }
}
