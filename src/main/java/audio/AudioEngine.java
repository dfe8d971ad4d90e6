/*
 * Wraps one AudioDecodeEngine for a file and passes each decoded chunk through a volume stage, a
 * fade stage and a speed stage, in that order. prepare runs the decoder's prepare only once and
 * copies its format fields. setSpeed has no effect until prepare has succeeded. release clears the
 * prepare flags, so prepare can run again.
 */
package audio;

import com.huawei.hms.videoeditor.sdk.engine.audio.AudioAdjustment;
import com.huawei.hms.videoeditor.sdk.engine.audio.AudioSpeedParameters;
import app.log.LogUtil;

/**
 * Applies volume, fade and speed processing to decoded PCM.
 */
public final class AudioEngine {

    public final String name;

    /**
     * Result of the decoder's prepare; setSpeed requires it.
     */
    public boolean enginePrepared = false;

    public final AudioDecodeEngine decodeEngine;

    public volatile float volume = 1.0f;

    public volatile float speed = 1.0f;

    public com.google.gson.internal.d_2 volumeProcessor;

    public WaveFormDecoder processor;

    public AudioFadeEffect fadeProcessor;

    /**
     * A nonzero fade-in or fade-out length enables the fade stage.
     */
    public volatile int fadeInTime = 0;

    public volatile int fadeOutTime = 0;

    public int sampleRate = 0;
    public long fadeInUs = 0;
    public long fadeOutUs = 0;

    public com.huawei.hms.videoeditor.sdk.engine.audio.AudioAdjustment audioAdjustment;
    public AudioSpeedParameters speedParameters;
    /**
     * Makes prepare run only once until release.
     */
    public volatile boolean prepareCalled = false;
    public int channelCount;
    public int bitDepth;
    public String mimeType;

    public AudioEngine(String audioPath) {
        LogUtil.v("AudioEngine" + hashCode());
        name = audioPath;
        decodeEngine = new AudioDecodeEngine(name);
    }

    /**
     * Each stage gets the previous stage's output. Volume runs only when it is not 1, fade only
     * when a fade length is set, and speed only after setSpeed has built its parameters.
     */
    public synchronized AudioPackage getProcessedPcm(long timeMs) {
        AudioPackage audioPackage = decodeEngine.getPcmData(timeMs);
        LogUtil.v("modifyVolume mVolume is " + volume);
        if (volume != 1.0f) {
            if (volumeProcessor == null) {
                volumeProcessor = new com.google.gson.internal.d_2();
            }
            audioPackage = volumeProcessor.d(audioPackage, volume);
        }
        if (fadeInTime != 0 || fadeOutTime != 0) {
            if (fadeProcessor == null) {
                // Created once. Its settings are rewritten on every call, so later fade changes
                // take effect without a new object.
                fadeProcessor = new AudioFadeEffect(fadeInTime, fadeOutTime, (int) fadeInUs, (int) fadeOutUs);
            }
            fadeProcessor.fadeInMs = fadeInTime;
            fadeProcessor.fadeOutMs = fadeOutTime;
            fadeProcessor.startTimeMs = fadeInUs;
            fadeProcessor.endTimeMs = fadeOutUs;
            audioPackage = fadeProcessor.applyFade(audioPackage);
        }
        if (speedParameters != null && audioAdjustment != null) {
            audioPackage = audioAdjustment.applyAudioPackage(audioPackage);
        }
        return audioPackage;
    }

    /**
     * Ignored before a successful prepare, outside 0 to 10, or within 1e-7 of the current speed.
     * Otherwise the decoder's chunk size is rescaled, and new speed parameters either reinitialise
     * the existing adjustment or create one.
     */
    public synchronized void setSpeed(float factor) {
        if (!prepareCalled || !enginePrepared) {
            LogUtil.i("setSpeed ,but not called prepare() before" + "\uff0cmHasCalledPrepare is " + prepareCalled
                + ", mIsAudioDecodeEnginePrepared is " + enginePrepared);
            return;
        }

        if (factor < 0.0f || factor > 10.0f) {
            LogUtil.i("speed is between 0.1 and 5");
            return;
        }

        if (Math.abs(factor - speed) > 0.0000001) {
            LogUtil.v("setSpeed mSpeed is " + speed + ", factor is " + factor);
            speed = factor;
            decodeEngine.setSpeed(speed);
            speedParameters = new AudioSpeedParameters(factor);
            if (audioAdjustment != null) {
                audioAdjustment.speedParameters = speedParameters;
                audioAdjustment.initHandle(speedParameters);
            } else {
                audioAdjustment = new AudioAdjustment(speedParameters);
            }
        }
    }

    /**
     * A repeated call returns the first result and does not prepare again.
     */
    public synchronized boolean prepare() {
        if (prepareCalled) {
            LogUtil.i("has called prepare()");
            return enginePrepared;
        }
        prepareCalled = true;
        LogUtil.v("");

        enginePrepared = decodeEngine.prepare();
        sampleRate = decodeEngine.sampleRate;
        channelCount = decodeEngine.channelCount;
        bitDepth = decodeEngine.bitDepth;
        mimeType = decodeEngine.mimeType;
        return enginePrepared;
    }

    /**
     * Resetting speed to 1 means a later setSpeed with the old factor is not skipped. The volume
     * and fade processors are kept.
     */
    public synchronized void release() {
        LogUtil.v("");

        enginePrepared = false;
        prepareCalled = false;
        speed = 1.0f;
        decodeEngine.release();
        if (processor != null) {
            processor.release();
            processor = null;
        }
        if (audioAdjustment != null) {
            audioAdjustment.release();
            speedParameters = null;
            audioAdjustment = null;
        }
    }

}
