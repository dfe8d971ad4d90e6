/*
 * Plays 16-bit PCM at 44100 Hz in two channels through an Android AudioTrack in streaming mode.
 * initTrack builds and starts the track and launches one AudioFeedTask on threadPool. Producers
 * push frames with AudioEnqueueTask, the feed task moves them to writeExecutor as chunks, and
 * AudioWriteTask writes each chunk to the track under trackLock. The flags and locks below are
 * shared by those tasks, and release stops the track and shuts down both executors.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.log.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AudioPlayer {
    /**
     * sample rate.
     */
    public final int sampleRate;
    /**
     * channel count.
     */
    public final int channelCount;
    /**
     * 16bits.
     */
    public final int encoding;
    /**
     * audio track to play.
     */
    public AudioTrack track;
    /**
     * Monitor for dataReady: AudioEnqueueTask sets the flag and notifies, and AudioFeedTask waits
     * on it.
     */
    public final Object lock = new Object();
    public boolean dataReady = false;
    /**
     * released when is true.
     */
    public volatile boolean released = false;
    /**
     * paused when is true.
     */
    public volatile boolean paused = false;
    /**
     * bufferReady and flushRequested are cleared by the feed task for each frame it handles and
     * appear elsewhere only in its drain-loop exit test.
     */
    public boolean bufferReady = false;
    /**
     * Serializes AudioWriteTask writes against release stopping and releasing the track.
     */
    public final Object trackLock = new Object();
    public boolean flushRequested = false;
    /**
     * Unbounded, thread-safe queue declared raw, so the feed task casts what it polls to
     * AudioFrame.
     */
    public final LinkedBlockingQueue frameQueue = new LinkedBlockingQueue<AudioFrame>();
    /**
     * One worker thread, so PCM chunks reach the track one at a time in submission order.
     */
    public final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Core size 30 and a queue bounded at 100; in this class only initTrack submits here, one feed
     * task per call.
     */
    public final ThreadPoolExecutor threadPool =
            new ThreadPoolExecutor(30, 2147483647, 60L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingDeque(100));

    /**
     * Constructor
     */
    public AudioPlayer() {
        sampleRate = 44100;
        channelCount = 2;
        encoding = AudioFormat.ENCODING_PCM_16BIT;
        LogUtil.logInfo("mSampleRate " + sampleRate + " mChannelCount" + channelCount + " mEncodingPcm " + encoding);
    }

    /**
     * Release.
     */
    public final void release() {
        // released is set before teardown so the feed task stops at its next check.
        released = true;
        if (track != null) {
            synchronized(this.trackLock) {
                // stop is attempted only on an initialized track, and any exception from it is
                // logged, so release() on the track is still reached.
                if (track.getState() != AudioTrack.STATE_UNINITIALIZED) {
                    try {
                        track.stop();
                    } catch (Exception e) {
                        LogUtil.logInfo("" + e.getMessage());
                    }
                }
                track.release();
            }
        }
        // shutdownNow interrupts running tasks and drops queued ones, so chunks not yet written
        // are discarded.
        threadPool.shutdownNow();
        writeExecutor.shutdownNow();
    }

    /**
     * Init a audio track.
     */
    public final void initTrack() {
        int nChannelConfig;
        // The channel mask starts from channelCount, then falls back through mono and stereo
        // masks, including the older CHANNEL_CONFIGURATION ones. It stops at the first mask for
        // which getMinBufferSize returns a non-negative size; Android reports errors as negative
        // codes.
        if (this.channelCount == 1) {
            nChannelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else {
            nChannelConfig = AudioFormat.CHANNEL_OUT_STEREO;
        }
        int nMinBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, nChannelConfig, this.encoding);
        if (nMinBufferSize < 0) {
            nChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
            nMinBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_OUT_MONO, this.encoding);
        }
        if (nMinBufferSize < 0) {
            nChannelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
            nMinBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, nChannelConfig, this.encoding);
        }
        if (nMinBufferSize < 0) {
            nChannelConfig = AudioFormat.CHANNEL_OUT_STEREO;
            nMinBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, nChannelConfig, this.encoding);
        }
        if (nMinBufferSize < 0) {
            nChannelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
            nMinBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, nChannelConfig, this.encoding);
        }
        //If mMinBufferSize is less than 0, the parameter is incorrect.
        if (nMinBufferSize < 0) {
            LogUtil.logInfo(" AudioTrack.getMinBufferSize failed,"
                    + "mMinBufferSize is " + nMinBufferSize);
            // On this return and the one after construction fails, track stays null and no feed
            // task starts.
            return;
        }
        AudioAttributes audioAttributes = new AudioAttributes
                .Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        AudioFormat mediaFormat = new
                AudioFormat.Builder().setSampleRate(this.sampleRate)
                .setEncoding(this.encoding).setChannelMask(nChannelConfig).build();
        try {
            // The buffer is exactly the reported minimum, with a newly generated audio session.
            this.track = new AudioTrack(audioAttributes, mediaFormat,
                    nMinBufferSize, AudioTrack.MODE_STREAM,
                    AudioManager.AUDIO_SESSION_ID_GENERATE);
        } catch (IllegalArgumentException e) {
            LogUtil.logInfo("new AudioTrack failed " + e.getMessage());
            return;
        }

        // Playback starts before any data arrives; the stream track plays whatever AudioWriteTask
        // writes later.
        track.play();

        //Start the feed thread to read and write to AudioTrack.
        threadPool.execute(new AudioFeedTask(this));
    }
}
