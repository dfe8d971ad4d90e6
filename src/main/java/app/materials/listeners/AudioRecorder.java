package app.materials.listeners;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.FileInputStream;
import java.io.IOException;

import app.audio2.VolumeDispatcher;
import app.audio3.PcmPlayer;
import app.log.LogUtil;

/**
 * Plays the voice-over take q (16-bit stereo 44100 Hz PCM) through an AudioTrack on its own thread u,
 * logging each buffer's peak level. A take played to its end tells o, which puts the panel back to the
 * take's start; stop() ends the playback early and o is not told. u is cleared last, when the thread ends.
 */
public final class AudioRecorder implements Runnable {
    public VolumeDispatcher o;
    public String q;
    public volatile Thread u;
    private volatile boolean stopped;

    @Override
    public void run() {
        try {
            play();
        } finally {
            u = null;
        }
    }

    private void play() {
        int size = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        boolean ended = false;
        try (FileInputStream in = new FileInputStream(q)) {
            track.play();
            byte[] buffer = new byte[size];
            int read;
            while (!stopped && (read = in.read(buffer)) > 0) {
                track.write(buffer, 0, read);
                VolumeDispatcher.logVolume(PcmPlayer.getMaxAmplitude(read, buffer));
            }
            ended = !stopped;
        } catch (IOException e) {
            LogUtil.logWarn("play take failed: " + e.getMessage());
        } finally {
            track.stop();
            track.release();
            stopped = false;
        }
        if (ended && o != null) {
            o.notifyFragment();
        }
    }

    /** Ends the playback at the next buffer. */
    public void stop() {
        stopped = true;
    }
}
