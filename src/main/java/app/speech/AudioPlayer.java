package app.speech;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.HandlerThread;

import java.io.InputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.log.LogUtil;

/** Plays synthesized PCM frames on an AudioTrack (16 kHz mono 16-bit unless configured). */
public final class AudioPlayer {
    public ErrorReporter errorReporter;
    public boolean trackFailed;
    public volatile boolean running;
    public volatile boolean paused;
    public volatile boolean stopped;
    public volatile boolean released;
    public volatile boolean playing;
    public volatile boolean pauseRequested;
    public PlaybackCallback callback;
    public AudioTrack track;
    public AudioTrack audioTrack;
    public InputStream audioStream;
    public int markLimit = 1 << 20;
    public int pausePosition;
    public volatile String taskId;
    public Object stateListener;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public HandlerThread thread;
    private PlayerSetting setting = defaultSetting();
    private final LinkedBlockingQueue<AudioFrame> frames = new LinkedBlockingQueue<>();

    private static PlayerSetting defaultSetting() {
        PlayerSetting setting = new PlayerSetting();
        setting.streamType = AudioManager.STREAM_MUSIC;
        setting.sampleRateInHz = 16000;
        setting.channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        setting.audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        setting.playMode = AudioTrack.MODE_STREAM;
        return setting;
    }

    public AudioPlayer() {
        // The player's own thread; shutdown quits it.
        thread = new HandlerThread("AudioPlayer");
        thread.start();
        prepare();
    }

    /** Builds the track from the current setting; a track that can't be built marks trackFailed. */
    public void prepare() {
        if (track != null) {
            return;
        }
        try {
            int min = AudioTrack.getMinBufferSize(setting.sampleRateInHz, setting.channelConfig, setting.audioFormat);
            track = new AudioTrack(setting.streamType, setting.sampleRateInHz, setting.channelConfig,
                    setting.audioFormat, Math.max(min, 3200), setting.playMode);
            audioTrack = track;
            trackFailed = track.getState() != AudioTrack.STATE_INITIALIZED;
        } catch (IllegalArgumentException e) {
            LogUtil.logError("AudioTrack: " + e.getMessage());
            trackFailed = true;
        }
    }

    /** Rebuilds the track for newSetting, under lock so a stop or play on another thread never meets a missing track. */
    public void configure(PlayerSetting newSetting) {
        lock.lock();
        try {
            setting = newSetting;
            if (track != null) {
                track.release();
                track = null;
                audioTrack = null;
            }
            prepare();
        } finally {
            lock.unlock();
        }
    }

    public void write(AudioFrame frame) {
        taskId = frame.taskId;
        frames.offer(frame);
    }

    public void play() {
        stopped = false;
        paused = false;
        pauseRequested = false;
        lock.lock();
        try {
            if (track != null && !trackFailed) {
                track.play();
                playing = true;
            }
        } finally {
            lock.unlock();
        }
    }

    /** Drops what is still queued and stops the track. */
    public void stop() {
        frames.clear();
        stopped = true;
        playing = false;
        lock.lock();
        try {
            if (track != null && !trackFailed) {
                track.pause();
                track.flush();
            }
        } finally {
            lock.unlock();
        }
    }

    /** The panel's shutdown name for stop. */
    public void stopPlayback() {
        stop();
    }

    /** The playback loop: writes queued frames to the track while running, each write under lock. */
    public final class PlaybackCallback implements Runnable {
        @Override
        public void run() {
            while (running) {
                try {
                    if (paused) {
                        Thread.sleep(100);
                        continue;
                    }
                    AudioFrame frame = frames.poll(100, TimeUnit.MILLISECONDS);
                    if (frame == null) {
                        continue;
                    }
                    byte[] data = frame.getData();
                    int written;
                    lock.lock();
                    try {
                        if (track == null) {
                            continue;
                        }
                        written = track.write(data, 0, data.length);
                    } finally {
                        lock.unlock();
                    }
                    if (written < 0 && errorReporter != null) {
                        errorReporter.onError(frame.taskId, 11399, "System AudioTrack error!");
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
