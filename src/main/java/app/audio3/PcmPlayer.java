/*
 * Plays a 16-bit stereo 44100 Hz PCM file through an AudioTrack on whatever thread runs it, and
 * can pass each buffer through the voice enhancer before writing it. run creates the track if an
 * earlier run released it, skips a 44-byte header, then loops: read, optional processing, write,
 * then report peak amplitude and elapsed playback time to the listener. stopPlayback, called from
 * another thread, sets the volatile flags that end the loop. run's finally block then resets the
 * flags, releases the track and stream, and notifies the listener.
 */
package app.audio3;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.huawei.hms.audioeditor.sdk.engine.audio.VqeVoice;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;

import app.audio2.AudioFrame;
import app.audio2.AudioFrameBatch;
import app.audio2.VoiceEnhancer;
import noise.NoiseSuppressor;
import app.log.LogUtil;
import ui.callbacks.RecorderPanelListener;
import app.log.MathUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PcmPlayer implements Runnable {
    /**
     * Minimum AudioTrack buffer for the fixed format, also used as the read chunk size, so each
     * loop pass moves at most this many bytes.
     */
    public final int bufferSize;
    /**
     * Set to null in run's finally after release, which is why run recreates it on entry.
     */
    public AudioTrack audioTrack;
    public FileInputStream inputStream;
    public Thread playThread;
    /**
     * Read on every loop pass, so toggling it mid-playback changes processing from the next buffer
     * on.
     */
    public volatile boolean denoiseEnabled;
    public volatile boolean playing;
    /**
     * Set only by stopPlayback and cleared when run finishes, so it marks a requested stop rather
     * than a finished one.
     */
    public volatile boolean stopped;
    public String filePath;
    public RecorderPanelListener playbackListener;

    public void run() {
        try {
            // A second run after a finished one finds null here, because finally released the
            // track.
            if (audioTrack == null) {
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            }

            audioTrack.play();

            inputStream = new FileInputStream(FileUtil.d(filePath));
            byte[] audioData = new byte[bufferSize];
            playing = true;
            // The first 44 bytes of the file are skipped so they are not played as samples.
            inputStream.skip(44);

            int bytesRead;
            // The flags are checked after each read, so a stop request takes effect once one more
            // buffer has been read, and that buffer is discarded unwritten.
            while ((bytesRead = inputStream.read(audioData)) != -1 && !stopped && playing) {

                byte[] pcm = null;

                if (denoiseEnabled) {

                    // Double-checked lazy creation of the shared suppressor; the class lock stops
                    // two players from creating it twice.
                    if (NoiseSuppressor.instance == null) {
                        synchronized (NoiseSuppressor.class) {
                            if (NoiseSuppressor.instance == null) {
                                NoiseSuppressor.instance = new NoiseSuppressor();
                            }
                        }
                    }
                    NoiseSuppressor.instance.getClass();
                    // A short final read is copied to its exact length so processing never sees
                    // leftover bytes from the previous pass; full reads pass the buffer itself.
                    // Example: with a bufferSize of 7056 and 1000 bytes left, the frame holds 1000
                    // bytes.
                    AudioFrame audioFrame = new AudioFrame(0L, bytesRead < bufferSize ? Arrays.copyOf(audioData, bytesRead) : audioData, 16, 2, 44100);


                    AudioFrameBatch frameBatch = new AudioFrameBatch();
                    List<AudioFrame> audioFrames = new ArrayList<>();
                    audioFrames.add(audioFrame);
                    frameBatch.frames = audioFrames;
                    // Same lazy-singleton pattern as the suppressor, applied to the enhancer.
                    if (VoiceEnhancer.instance == null) {
                        synchronized (VoiceEnhancer.class) {
                            if (VoiceEnhancer.instance == null) {
                                VoiceEnhancer.instance = new VoiceEnhancer();
                            }
                        }
                    }
                    VoiceEnhancer voiceEnhancer = VoiceEnhancer.instance;
                    // When the enhancer is disabled, the batch built above goes on unchanged.
                    if (voiceEnhancer.enabled) {
                        if (voiceEnhancer.vqeVoice == null) {
                            try {
                                // A construction failure is logged and leaves vqeVoice null, so
                                // this buffer goes unprocessed and the next buffer tries again.
                                voiceEnhancer.vqeVoice = new VqeVoice();
                            } catch (Exception e) {
                                LogUtil.logError("new PitchShift error : " + e.getMessage(), e);
                            }
                        }
                        VqeVoice vqeVoice = voiceEnhancer.vqeVoice;
                        if (vqeVoice != null) {
                            // The batch is replaced by the returned value, which the check below
                            // guards against being null.
                            frameBatch = vqeVoice.a(frameBatch);
                        }
                    }

                    if (frameBatch != null && frameBatch.frames != null && frameBatch.frames.get(0) != null) {
                        pcm = frameBatch.frames.get(0).pcmData;
                    } else {
                        LogUtil.log("applyNoise, pcm is null");
                    }
                    // a missing pcm fails here and ends playback through the error path
                    int pcmLength = pcm.length;

                }

                // Processed data is written at its own length; unprocessed data is written at the
                // number of bytes read.
                int bytesWritten = audioTrack.write(pcm != null ? pcm : audioData, 0, pcm != null ? pcm.length : bytesRead);

                // The peak is taken over bytesWritten, so a negative error code from write yields
                // 0 (see getMaxAmplitude).
                int volume = getMaxAmplitude(bytesWritten, pcm != null ? pcm : audioData);
                int currentPosition = audioTrack.getPlaybackHeadPosition();
                // The head position counts frames at 44100 Hz, so 22050 frames become 500.0 ms and
                // 44100 frames become 1000.0 ms.
                float timeMillis = MathUtil.divide(MathUtil.multiply(currentPosition, 1000.0F), 44100.0F);
                if (playbackListener != null) {
                    playbackListener.onProgress(volume, timeMillis);
                }
            }
        } catch (FileNotFoundException e) {
            LogUtil.log(e.getMessage());
            if (playbackListener != null) {
                playbackListener.clearRecordingFlag();
            }
        } catch (IOException e) {
            LogUtil.log(e.getMessage());
            if (playbackListener != null) {
                playbackListener.clearRecordingFlag();
            }
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
            if (playbackListener != null) {
                playbackListener.clearRecordingFlag();
            }
        } finally {
            // Resetting both flags lets the same instance be run again.
            playing = false;
            stopped = false;

            // Stopping, releasing and nulling the track makes the next run build a fresh one.
            if (audioTrack != null) {
                if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                    audioTrack.stop();
                }
                audioTrack.release();
                audioTrack = null;
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }

            if (playbackListener != null) {
                playbackListener.clearRecordingFlag();
            }

            // When reached from run, this executes on the play thread itself and leaves playThread
            // null.
            stopThread();

        }
    }

    /**
     * Builds the track eagerly with the minimum buffer size for the fixed format, and sets a
     * default path that callers can replace through filePath.
     */
    public PcmPlayer() {
        new ArrayList<>();
        denoiseEnabled = false;
        playing = false;
        stopped = false;
        filePath = "/sdcard/Audio/recorder/test.pcm";
        playbackListener = null;
        bufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }

    /**
     * Reads size bytes as signed 16-bit samples, low byte first, and returns the largest absolute
     * value; an odd trailing byte is ignored. Example: bytes 0x00,0x80 form -32768, returned as
     * the int 32768. A size of zero or less gives 0: a negative array length, or an index past
     * mBuffer, is caught and the initial 0 is returned.
     */
    public static int getMaxAmplitude(int size, byte[] mBuffer) {
        int volumeMax = 0;
        try {
            short[] buffer = new short[size / 2];
            for (int i = 0; i < buffer.length; i++) {
                // Masking with 0xff keeps the low byte from sign-extending into the high byte.
                buffer[i] = (short) ((mBuffer[i * 2] & 0xff) | (mBuffer[i * 2 + 1] & 0xff) << 8);
            }
            if (size > 0) {
                for (int i = 0; i < buffer.length; i++) {
                    if (Math.abs(buffer[i]) > volumeMax) {
                        volumeMax = Math.abs(buffer[i]);
                    }
                }
            }
        } catch (Exception e) {
            new StringBuilder("getVolumeMax failed!").append(e.getMessage());
            return volumeMax;
        }
        return volumeMax;
    }

    /**
     * Only a thread seen as RUNNABLE is interrupted, but the reference is cleared on every path,
     * so a later start needs a new thread assigned.
     */
    public void stopThread() {
        try {
            playing = false;
            stopped = false;
            if (playThread != null && Thread.State.RUNNABLE == playThread.getState()) {
                try {
                    playThread.interrupt();
                } catch (Exception e) {
                    playThread = null;
                }
            }
            playThread = null;
        } catch (Exception e) {
            e.getMessage();
        } finally {
            playThread = null;
        }
    }

    /**
     * Acts only while playing and while the track is not yet stopped, so a second call does
     * nothing. Setting stopped makes the loop exit after its current read; run's finally later
     * clears it again.
     */
    public void stopPlayback() {
        if (audioTrack != null && playing && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            playing = false;
            stopped = true;
            audioTrack.stop();
            stopThread();
        }
    }
}
