/*
 * Records 16-bit stereo 44100 Hz microphone audio into a PCM file on whatever thread runs it,
 * reporting each buffer's peak amplitude and a nominal duration to a listener. The constructor
 * fixes the buffer size, chooses the PCM and WAV directories and creates them. run recreates the
 * output file and records until stopRecording clears the recording flag or the recorder leaves the
 * recording state. It then reports a result code and path through onRecordSaved from its finally
 * block.
 */
package app.audio3;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import app.log.LogUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PcmRecorder implements Runnable {
    public final String pcmDir;
    public final int bufferSize;
    public AudioRecord audioRecord;
    public File pcmFile;
    public DataOutputStream outputStream; 
    public Thread recordThread;
    public String fileName;
    /**
     * Defaults to the public Music folder; the constructor replaces it when a shared path is
     * supplied.
     */
    public String wavDir;
    public boolean recording = false;
    /**
     * Set on the first buffer of a session and cleared in run's finally, so the pending-record
     * mark is set once per session.
     */
    public boolean started = false;
    public final RecordingListener listener;

    public PcmRecorder(RecordingListener listener, String sharedExpandDirPath) {
        bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        pcmDir = HAEEditorLibraryApplication.getContext().getCacheDir().getPath() + "/AudioEdit/recorder/pcmFile/";
        wavDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                .getPath() + "/AudioEdit/recorder/wavFile/";
        // A non-empty shared path replaces the default WAV directory; null or empty keeps the
        // default.
        if (!TextUtils.isEmpty(sharedExpandDirPath)) {
            wavDir = sharedExpandDirPath + "/wavFile/";
        }
        this.listener = listener;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        pcmFile = new File(pcmDir);
        // Both directories are created up front, including any missing parents.
        if (!pcmFile.exists()) {
            pcmFile.mkdirs();
        }
        File wavPth = new File(wavDir);
        if (!wavPth.exists()) {
            wavPth.mkdirs();
        }
    }

    @Override
    public void run() {
        int bufferLength = bufferSize;
        String pcmDestPath = pcmDir;
        RecordingListener callback = listener;
        recording = true;
        // This stays 200 unless recording fails to start or the file cannot be written, which
        // sets 100. The finally block delivers it to the listener.
        int result = 200;
        // Earlier output is deleted and an empty file created so each session starts at zero
        // bytes; a creation failure is only logged, and run still goes on to open the stream.
        if (pcmFile != null && pcmFile.exists()) {
            pcmFile.delete();
        }
        try {
            if (pcmFile != null) {
                pcmFile.createNewFile(); 
            }
        } catch (IOException e) {
            LogUtil.log("create file err : " + e.toString());
        }
        try {
            outputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(pcmFile)));
            byte[] audioBuffer = new byte[bufferLength];
            audioRecord.startRecording();
            // Without a listener this early exit is skipped, but the loop below does not run
            // either, because the state is not RECORDING. The return still passes through finally,
            // so the listener is sent 100.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED && callback != null) {
               result =  100;
               stopRecording();
               return;
            }

            while (recording && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                int bytesRead = audioRecord.read(audioBuffer, 0, bufferLength);
                if (!started && callback != null) {
                    // The listener must be an AudioRecorderPanelFragment; any other type makes
                    // this cast throw. Only IO exceptions are caught, so that error leaves run
                    // after finally has reported 200.
                    AudioRecorderPanelFragment fragment = (AudioRecorderPanelFragment) callback;
                    fragment.hasPendingRecord = true;
                    started = true;
                }
                int durationMs = 0;
                if (bufferLength > 0) {
                    // Duration comes from the buffer capacity, not bytesRead. At 44100 Hz, 2
                    // channels and 2 bytes per sample, the format carries 176.4 bytes per
                    // millisecond, so a 3528-byte buffer reports 20 ms even on a short read.
                    durationMs = (int) (bufferLength / 176.4f);
                }
                // A negative error code from read leaves this loop and the sample array empty, so
                // nothing is written and the peak stays 0.
                for (int i = 0, n = bytesRead; i < n; i++) {
                    byte b = audioBuffer[i];
                    outputStream.write(b);
                }
                short[] samples = new short[Math.max(bytesRead, 0) / 2];
                for (int i = 0; i < samples.length; i++) {
                    // Same low-byte-first decoding as the player's amplitude method.
                    samples[i] = (short) ((audioBuffer[i * 2] & 0xff) | (audioBuffer[i * 2 + 1] & 0xff) << 8);
                }
                int peak = 0;
                if (bytesRead > 0) {
                    for (int i = 0; i < samples.length; i++) {
                        if (Math.abs(samples[i]) > peak) {
                            peak = Math.abs(samples[i]);
                        }
                    }
                }
                if (callback != null) {
                    callback.onRecordCompleted(peak, durationMs);
                }
            }
            outputStream.close();
        } catch (FileNotFoundException e) {
            LogUtil.log(e.getMessage());
            result = 100;
            stopRecording();
        } catch (IOException e) {
            LogUtil.log(e.getMessage());
            result = 100;
            stopRecording();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtil.log(e.getMessage());
                }
            }
            if (callback != null) {
                // If fileName was never set, the reported path ends in "null".
                callback.onRecordSaved(result, pcmDestPath + fileName);
            }
            started = false;
        }
    }

    /**
     * Stops only an active recording and releases only an initialized recorder. Clearing recording
     * ends the run loop at its next check; run also calls this on its own failure paths.
     */
    public void stopRecording() {
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
            }
        }
        recording = false;
    }
}
