/*
 * Holds the state that PcmFeedTask reads: a frame queue, frameLock with the frameReady, drainReady
 * and hasPendingFrame flags, the released and flushRequested flags, and the AudioTrack. Output
 * settings are fixed at 44100 Hz, two channels and 16-bit PCM. writePcm writes one byte array to
 * the track under trackLock.
 */
package app.audio2;

import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import app.utils.AppUtils;
import app.log.LogUtil;

public final class AudioPlayer {
    public final int sampleRate = 44100;
    public final int channelCount = 2;
    public final int encoding = AudioFormat.ENCODING_PCM_16BIT;


    public final LinkedBlockingQueue<AudioFrame> frameQueue = new LinkedBlockingQueue<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Object trackLock = new Object();
    public final Object frameLock = new Object();
    /**
     * PcmFeedTask waits on frameLock until this is true and then clears it.
     */
    public boolean frameReady = false;
    /**
     * While this or hasPendingFrame is set, PcmFeedTask holds off draining until at least 5 frames
     * are queued, then clears both flags.
     */
    public boolean drainReady = false;
    public boolean hasPendingFrame = false;

    public AudioTrack audioTrack;
    public volatile boolean released = false;

    public volatile boolean flushRequested = false;

    public void writePcm(byte[] pcm) {
        // When the track is not initialized the bytes are dropped, not kept for later.
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            long millis = System.currentTimeMillis();
            synchronized (trackLock) {
                audioTrack.write(pcm, 0, pcm.length);
            }
            millis = System.currentTimeMillis() - millis;
            AppUtils.newStringBuilder(" mAudioTrack.write'time is ").append(millis);
            int sequence = LogUtil.sequence;
        }
    }
    public AudioPlayer() {
        AppUtils.newStringBuilder("mSampleRate ").append(sampleRate).append(" mChannelCount").append(channelCount).append(" mEncodingPcm ").append(encoding);
        int sequence = LogUtil.sequence;
    }
}
