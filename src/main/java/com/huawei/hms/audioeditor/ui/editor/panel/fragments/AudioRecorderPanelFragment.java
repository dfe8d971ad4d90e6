/*
 * Records audio in segments and keeps one WAV file that holds every segment of the current
 * session, reporting each outcome through sharedViewModel.saved. The RecordingListener callbacks
 * drive the flow: onRecordCompleted marks a pending record and passes the duration to a UI-thread
 * runnable, then onRecordSaved clears that mark and either rejects the segment as too short or
 * appends its path and merges all paths again. resetRecording starts a fresh session with a new
 * PCM name, an empty list and no WAV path. releaseRecorder stops the player, drops the list and
 * releases the voice enhancer. Hiding or destroying the panel runs them, and showing it again
 * builds a new list.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.camera.core.CaptureDeleteRunnable;
import androidx.core.app.a_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.welsalia.base.arch.DeleteClickListener;
import com.welsalia.common.module.web.ClickAction;
import com.welsalia.common.module.mine.httplog.ResetClickListener;
import com.welsalia.stop.watch.vm.ClickDispatchListener;
import com.huawei.hms.audioeditor.sdk.engine.audio.VqeVoice;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.wave.RecorderWaveView;
import com.huawei.hms.audioeditor.ui.viewmodel.j_2;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import ui.callbacks.RecorderWaveformRefresher;

import app.audio2.VoiceEnhancer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import task.RecordCompleteRunnable;

import noise.NoiseSuppressor;

import app.audio3.PcmRecorder;
import app.audio3.PcmPlayer;
import app.audio3.RecordingListener;

import text.TextBuilder;

import app.log.LogUtil;

import tools.PcmFileUtil;
import util.TimeFormatter;

import wav.WavHeader;

import app.binding3.DebouncedClickListener;

import util.DimenUtil;

public class AudioRecorderPanelFragment extends BaseFragment implements RecordingListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Activity-scoped view model; its saved LiveData receives true or false after each save, merge
     * or release, and other fragments of the same activity can see it.
     */
    public t_2 sharedViewModel;
    /**
     * Panel confirmation button
     */
    public ImageView sureButton;
    /**
     * Panel closing button
     */
    public ImageView cancelButton;
    /**
     * Playback button
     */
    public ImageView playButton;
    /**
     * Reset
     */
    public ImageView resetButton;
    /**
     * Record Button
     */
    public ImageView startButton;
    /**
     * Timer
     */
    public TextView timeView;
    /**
     * Hint text
     */
    public TextView recorderStatusView;
    /**
     * Audio waveform view
     */
    public RecorderWaveView waveView;
    /**
     * Noise reduction switch
     */
    public Switch reduceNoiseSwitch;
    /**
     * Recorded file list
     */
    public ArrayList<String> pcmFilePaths;
    /**
     * Created in A() with this fragment as its listener; resetRecording replaces its fileName and
     * pcmFile for each new session.
     */
    public PcmRecorder recorder;
    /**
     * Merged WAV file path
     */
    public String mergedFilePath;

    /**
     * Activity-scoped; resetPanelState sets its n to false when recording stops.
     */
    public j_2 recorderViewModel;
    /**
     * Player for the recorded audio
     */
    public PcmPlayer recordEngine;
    /**
     * Whether the recorded audio is playing
     */
    public boolean recording = false;
    /**
     * Recorded duration
     */
    public long recordDuration = 0L;
    /**
     * Whether noise reduction is enabled
     */
    public boolean noiseReduceEnabled = false;

    /**
     * One instance serves both the start and confirm buttons, so taps on either go through the
     * same 700 debounce window before reaching the click action.
     */
    public final DebouncedClickListener clickDebouncer = new DebouncedClickListener(700, new ClickAction(this, 6));
    /**
     * Whether a recording is in progress
     */
    public boolean hasPendingRecord = false;


    /**
     * Runs E() first and then attaches the listeners.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void y() {
        E();
        startButton.setOnClickListener(clickDebouncer);

        sureButton.setOnClickListener(clickDebouncer);

        cancelButton.setOnClickListener(new DeleteClickListener(this, 4));

        playButton.setOnClickListener(new ClickDispatchListener(this, 3));
        resetButton.setOnClickListener(new ResetClickListener(this, 3));
        // The flag is stored even when no player exists yet, and it is pushed into the player's
        // denoiseEnabled when one does exist; the switch text style follows the checked state.
        reduceNoiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                reduceNoiseSwitch.setSwitchTextAppearance(getContext(), R.style.s_true);
            } else {
                reduceNoiseSwitch.setSwitchTextAppearance(getContext(), R.style.s_false);
            }
            noiseReduceEnabled = isChecked;
            if (recordEngine != null) {
                recordEngine.denoiseEnabled = isChecked;
            }
        });
    }

    /**
     * onHiddenChanged calls this each time the panel is shown, which also replaces the list that
     * releaseRecorder set to null.
     */
    @Override
    public final void x() {
        pcmFilePaths = new ArrayList<>();
    }


    @Override
    public final void j(View view) {
        sureButton = view.findViewById(R.id.iv_recorder_sure);
        playButton = view.findViewById(R.id.iv_voice_play);
        resetButton = view.findViewById(R.id.iv_recorder_reset);
        startButton = view.findViewById(R.id.iv_start_recorder);
        recorderStatusView = view.findViewById(R.id.tv_recorder);
        timeView = view.findViewById(R.id.tv_show_recorder_time);
        timeView.setText(TimeFormatter.format(0L, true));
        waveView = view.findViewById(R.id.recorderWaveView);
        reduceNoiseSwitch = view.findViewById(R.id.sw_reduce_noise);
        reduceNoiseSwitch.setSwitchTextAppearance(getContext(), R.style.s_false);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
        // The waveform starts at half the screen width; resetRecording returns it to this width
        // after playback.
        setWaveFullWidth(false);
        waveView.b();
    }

    @Override
    public final void A() {
        // Both view models come from the activity's store, so they outlive this fragment and are
        // shared with other panels.
        recorderViewModel = new ViewModelProvider(requireActivity(), p).get(j_2.class);
        sharedViewModel = new ViewModelProvider(requireActivity(), p).get(t_2.class);
        String recorderDir = PcmFileUtil.getRootDir(requireContext()) + "/recorder";
        // Because of the short-circuit, mkdirs runs only when the directory is missing.
        File dir = new File(recorderDir);
        // Fall back to an empty path when the directory cannot be created
        recorder = new PcmRecorder(this, (dir.exists() || dir.mkdirs()) ? recorderDir : "");
    }

    @Override
    public final int l() {
        return R.layout.fragment_audio_recorder_panel;
    }

    /**
     * Showing the panel builds a new list and hides play and reset until resetPanelState shows
     * them again. Hiding it resets the session, stops playback, ends any pending record and then
     * releases the player and list; resetRecording clears the list before releaseRecorder sets it
     * to null.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            x();
            playButton.setVisibility(View.GONE);
            resetButton.setVisibility(View.GONE);
        } else {
            resetRecording();
            playButton.postDelayed(new RecorderWaveformRefresher(this), 100L);
            if (recording) {
                playButton.postDelayed(new RecorderWaveformRefresher(this), 100L);
            }
            if (recordEngine != null) recordEngine.stopPlayback();

            if (hasPendingRecord) {
                resetPanelState();
            }
            releaseRecorder();
        }
    }

    /**
     * Unlike hiding, pausing keeps the segment list and the merged WAV. It only stops playback and
     * ends a pending record.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (recording) {
            playButton.postDelayed(new RecorderWaveformRefresher(this), 100L);
        }
        if (recordEngine != null) recordEngine.stopPlayback();

        if (hasPendingRecord) {
            resetPanelState();
        }
    }

    /**
     * Releases the player, the segment list and the voice enhancer.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseRecorder();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Stops recording and restores the panel buttons
     */
    public final void resetPanelState() {
        playButton.setVisibility(View.VISIBLE);
        resetButton.setVisibility(View.VISIBLE);
        recorderViewModel.n.setValue(false);
        // onPause and onHiddenChanged call this when hasPendingRecord is set.
        recorder.stopRecording();
        startButton.setBackgroundResource(R.drawable.icon_recorder_touch);
        recorderStatusView.setText(R.string.click_recoder);
    }

    // ---- RecordingListener ----

    public final void onRecordSaved(final int recorderResultCode, final String path) {
        // Cleared first so that a later pause or hide does not stop the recorder again for this
        // segment.
        hasPendingRecord = false;
        // Result code 100 short-circuits: the e_2 runnable runs on the UI thread and nothing is
        // merged or posted. With no activity, code 100 falls through to the normal checks.
        if (recorderResultCode == 100 && getActivity() != null) {
            getActivity().runOnUiThread(new e_2(this, 2));
            return;
        }
        boolean needShowTooShort = false;
        // Segments under 1000 are rejected. For example, a recordDuration of 800 posts false and
        // passes the path to a delayed runnable, while the list and the WAV keep their previous
        // contents.
        if (recordDuration < 1000L) {
            needShowTooShort = true;
            if (getActivity() != null) {
                timeView.postDelayed(new CaptureDeleteRunnable(3, this, path), 100L);
            }
        }
        if (needShowTooShort) {
            sharedViewModel.saved.postValue(false);
            return;
        }
        // Each accepted segment is appended and the whole list is merged again into the same
        // mergedFilePath, so the WAV holds every segment of the session in recording order. The
        // path is chosen once per session (wavDir, current millis, .wav) and is cleared by
        // resetRecording. With a null list, merging is skipped and true is still posted.
        if (pcmFilePaths != null) {
            pcmFilePaths.add(path);
            if (TextUtils.isEmpty(mergedFilePath)) {
                if (recorder != null && recorder.wavDir != null)
                    mergedFilePath = TextBuilder.of(recorder.wavDir).append(System.currentTimeMillis()).append(".wav").toString();
            }
            boolean success = mergePCMFilesToWAVFile(pcmFilePaths, mergedFilePath);
            if (!success) {
                LogUtil.e("pcm to wav failed");
                sharedViewModel.saved.postValue(false);
                return;
            }
        }
        sharedViewModel.saved.postValue(true);
    }

    public final void onRecordCompleted(final int preResult, final long duration) {
        // Set before the activity check, so a pending record is marked even when detached;
        // onRecordSaved clears it.
        hasPendingRecord = true;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // When FileUtil.i returns true for the context, a different UI runnable runs and nothing
        // is posted. Otherwise RecordCompleteRunnable gets the duration and the pre-result, and
        // saved becomes true.
        if (FileUtil.i(getContext())) {
            activity.runOnUiThread(new a_2(this, 5));
            return;
        }
        activity.runOnUiThread(new RecordCompleteRunnable(this, duration, preResult));
        sharedViewModel.saved.postValue(true);
    }

    /**
     * true shows the stop icon and false the play icon; does nothing when the fragment has no
     * context.
     */
    public final void updatePlayIcon(boolean nowRecording) {
        if (getContext() == null) return;
        if (nowRecording) {
            playButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_recorder_stop));
        } else {
            playButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_recorder_play));
        }
    }

    /**
     * The cast requires the wave view to sit in a LinearLayout. false gives half the screen width,
     * e.g. 540 on a screen 1080 wide.
     */
    public final void setWaveFullWidth(boolean isFullWidth) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) waveView.getLayoutParams();
        layoutParams.width = isFullWidth ? LinearLayout.LayoutParams.MATCH_PARENT : DimenUtil.getScreenWidth(getActivity()) / 2;
        waveView.setLayoutParams(layoutParams);
    }

    /**
     * The player is stopped before its thread ends. The list becomes null, so later saves skip
     * merging until x() builds a new one.
     */
    public final void releaseRecorder() {
        if (recordEngine != null) {
            recordEngine.stopPlayback();
            recordEngine.stopThread();
        }
        if (pcmFilePaths != null) {
            pcmFilePaths.clear();
            pcmFilePaths = null;
        }
        sharedViewModel.saved.postValue(false);
        // Double-checked creation of the NoiseSuppressor singleton under its class lock.
        if (NoiseSuppressor.instance == null) {
            synchronized (NoiseSuppressor.class) {
                if (NoiseSuppressor.instance == null) {
                    NoiseSuppressor.instance = new NoiseSuppressor();
                }
            }
        }
        if (VoiceEnhancer.instance == null) {
            synchronized (VoiceEnhancer.class) {
                if (VoiceEnhancer.instance == null) {
                    VoiceEnhancer.instance = new VoiceEnhancer();
                }
            }
        }
        // The enhancer's VqeVoice is released with b() and the field is cleared, so a second
        // release finds null and does nothing.
        VoiceEnhancer voiceEnhancer = VoiceEnhancer.instance;
        VqeVoice vqeVoice = voiceEnhancer.vqeVoice;
        if (vqeVoice != null) {
            vqeVoice.b();
            voiceEnhancer.vqeVoice = null;
        }
    }

    /**
     * Merges the recorded PCM files into one WAV file
     *
     * @param files PCM file paths
     * @param resultFile path of the WAV file
     * @return whether the WAV file was written
     */
    private boolean mergePCMFilesToWAVFile(ArrayList<String> files, String resultFile) {
        // Input lengths are summed first because the header needs the data size before any audio
        // is written. A missing input counts as 0 bytes through File.length and is later logged
        // and skipped.
        int size = files.size();
        File[] audioArray = new File[size];
        int i = 0;
        int dataLen = 0;
        for (i = 0; i < size; i++) {
            audioArray[i] = new File(files.get(i));
            dataLen += audioArray[i].length();
        }
        // 44.1 kHz, 16 bit, stereo PCM
        WavHeader header = new WavHeader();
        // riffSize covers everything after the first 8 bytes: the 36 remaining header bytes plus
        // the data. Two inputs of 1000 and 2000 bytes give dataSize 3000, riffSize 3036 and a file
        // of 3044 bytes.
        header.riffSize = dataLen + 36;
        header.fmtSize = 16;
        header.bitsPerSample = 16;
        header.channels = 2;
        header.audioFormat = 1;
        header.sampleRate = 44100;
        // blockAlign = 2 * 16 / 8 = 4 bytes per frame; byteRate = 44100 * 2 * 16 / 8 = 176400
        // bytes per second.
        header.blockAlign = (short) (header.channels * header.bitsPerSample / 8);
        header.byteRate = header.sampleRate * header.channels * header.bitsPerSample / 8;
        header.dataSize = dataLen;
        byte[] h;
        try {
            h = header.toBytes();
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return false;
        }

        // A canonical WAV header is 44 bytes long
        if (h.length != 44) {
            return false;
        }
        // Any older WAV at the target is deleted, so each merge rewrites the file from scratch
        // with all segments.
        File mergeFile = new File(resultFile);
        if (mergeFile.exists()) {
            mergeFile.delete();
        }
        BufferedOutputStream outStream = null;
        BufferedInputStream inStream = null;
        try {
            outStream = new BufferedOutputStream(new FileOutputStream(resultFile));
            outStream.write(h, 0, h.length);
            byte[] buffer = new byte[1024 * 4];
            int len = 0;
            // Each input is copied after the header in 4 KB chunks and its stream is closed before
            // the next one opens. A missing input is logged while the rest are still appended;
            // other read errors propagate to the outer catch and give false.
            for (i = 0; i < size; i++) {
                try {
                    inStream = new BufferedInputStream(new FileInputStream(audioArray[i]));
                    while ((len = inStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                } catch (FileNotFoundException e) {
                    LogUtil.e(e.getMessage());
                } finally {
                    try {
                        if (inStream != null) {
                            inStream.close();
                        }
                    } catch (IOException e) {
                        // close failures are not reported
                    }
                }
            }
            try {
                outStream.close();
            } catch (IOException e) {
                // close failures are not reported
            }
            // Reached after every input has been visited; any write failure skips this and returns
            // false.
            LogUtil.i("mergePCMFilesToWAVFile  success!" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return true;
        } catch (FileNotFoundException e) {
            LogUtil.e(e.getMessage());
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                // close failures are not reported
            }

        }
        return false;
    }

    /**
     * Stops playback and prepares a new recording file
     */
    public final void resetRecording() {
        // Playback is stopped only if it is running; the waveform goes back to half width and the
        // icon back to play.
        if (recording) {
            recording = false;
            setWaveFullWidth(false);
            updatePlayIcon(recording);
            if (recordEngine != null) recordEngine.stopPlayback();
            playButton.postDelayed(new RecorderWaveformRefresher(this), 100L);
        }
        // A new timestamped PCM name in pcmDir starts the next session. The list, duration,
        // waveform and WAV path are cleared, so the next save creates a new WAV.
        recorder.fileName = System.currentTimeMillis() + ".pcm";
        recorder.pcmFile = FileUtil.d(recorder.pcmDir + recorder.fileName);
        if (pcmFilePaths != null) pcmFilePaths.clear();
        recordDuration = 0L;
        waveView.b();
        mergedFilePath = null;
        if (timeView != null) {
            timeView.setText(TimeFormatter.format(recordDuration, true));
        }
    }
}
