/*
 * Wraps one AudioDecoder and runs each decoded chunk through a chain of optional effect stages.
 * The constructor picks a cached WAV when one exists, and prepare2 configures the decoder once and
 * copies its format. applyEffects fetches a chunk for a time and passes it, in a fixed order,
 * through the speed adjustment, SoundGround, PitchShift, the rate processor, the fade, VqeVoice
 * and SpaceRender, each enabled by its own field. setRequestParas and setSpeedAndRate rebuild the
 * stage they configure, and release tears the stages down and clears the shared ConvertSession.
 */
package app.audio2;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioAdjustment;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioSpeedParameters;
import com.huawei.hms.audioeditor.sdk.engine.audio.PitchShift;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.engine.audio.SoundGround;
import com.huawei.hms.audioeditor.sdk.engine.audio.SpaceRender;
import com.huawei.hms.audioeditor.sdk.engine.audio.VqeVoice;

import app.utils.AppUtils;
import app.log.LogUtil;
import cache.CacheFiles;
import conversion.ConvertSession;

import java.io.File;
import java.io.IOException;

public final class AudioEngine {
    public AudioDecoder decoder;
    public String filePath;
    /**
     * Holds the path as given to the constructor, even when filePath points at the cached WAV.
     */
    public String originalPath;
    /**
     * prepared makes prepare2 call configureDecoder once; prepareResult is what later calls
     * return.
     */
    public volatile boolean prepared = false;
    public boolean prepareResult = false;

    public int sampleRate;
    public int channelCount;
    public int bitDepth;

    /**
     * applyEffects runs the rate processor only when tempoRatio is not 1.0, PitchShift only when
     * pitchSemitones is not 0, and the fade when either fade length is nonzero.
     */
    public volatile float tempoRatio = 1.0f;
    public float pitchSemitones = 0.0f;
    public volatile float playbackRate = 1.0f;
    public volatile float speed = 1.0f;
    public volatile int fadeInMs = 0;
    public volatile int fadeOutMs = 0;

    public long startTimeUs = 0;
    public long endTimeUs = 0;

    public PitchShift pitchShift;
    public VqeVoice vqeVoice;
    public boolean vqeEnabled = false;
    public SpaceRender spaceRender;
    public AudioFade fadeProcessor;
    public VolumeDispatcher rateProcessor;
    public SoundGround soundGround;
    public AudioAdjustment adjustment;
    public RequestParas requestParas;
    public AudioSpeedParameters speedParameters;

    /**
     * Prefers a WAV of the same base name in the cache folder. For "/music/song.mp3" the slice is
     * "/song" (slash included), giving cacheFolder + "/song.wav". The given path is used when that
     * file is absent, when the folder lookup throws IOException, or when the path lacks a slash or
     * a dot after its last slash.
     */
    public AudioEngine(String filePath) {
        new StringBuilder("AudioEngine").append(hashCode());
        this.filePath = filePath;
        try {
            String waveCachePath = CacheFiles.holder.instance.getCacheFolder(filePath);
            int start = filePath.lastIndexOf("/");
            int end = filePath.lastIndexOf(".");
            if (start != -1 && end > start) {
                String fileName = filePath.substring(start, end);
                this.filePath = waveCachePath + fileName + ".wav";
                File cacheFile = new File(this.filePath);
                if (!cacheFile.exists()) {
                    this.filePath = filePath;
                } else {
                    LogUtil.warn("use the cache file");
                }
            }
        } catch (IOException e) {
            this.filePath = filePath;
            LogUtil.warn("get the wave cache folder failed");
        }
        // The decoder opens whichever path was chosen above.
        this.originalPath = filePath;
        this.decoder = new AudioDecoder(this.filePath);
    }

    /**
     * Later calls return the first result without configuring again, until release clears
     * prepared. The format fields are copied even when configuration failed, in which case they
     * may be 0, or the fallback bit depth of 8.
     */
    public final synchronized boolean prepare2() {
        if (this.prepared) {
            LogUtil.warn("has called prepare()");
            return this.prepareResult;
        }
        this.prepared = true;
        this.prepareResult = this.decoder.configureDecoder();
        this.sampleRate = this.decoder.sampleRate;
        this.channelCount = this.decoder.channelCount;
        this.bitDepth = this.decoder.bitDepth;
        return this.prepareResult;
    }

    /**
     * Resets prepared and the speed fields, releases the decoder, and calls b or release on each
     * stage that exists. SoundGround, PitchShift, the adjustment, VqeVoice and SpaceRender are set
     * to null so that applyEffects or the setters create new ones; the rate and fade processors
     * are kept.
     */
    public final synchronized void release() {
        this.prepareResult = false;
        this.prepared = false;
        this.speed = 1.0f;
        this.playbackRate = 1.0f;
        this.decoder.release();
        if (this.soundGround != null) {
            this.soundGround.b();
            this.soundGround = null;
        }
        if (this.pitchShift != null) {
            this.pitchShift.b();
            this.pitchShift = null;
        }
        if (this.adjustment != null) {
            this.adjustment.release();
            this.speedParameters = null;
            this.adjustment = null;
        }
        if (this.vqeVoice != null) {
            this.vqeVoice.b();
            this.vqeVoice = null;
        }
        if (this.rateProcessor != null) {
            this.rateProcessor.notifyFragment();
        }
        if (this.fadeProcessor != null) {
            this.fadeProcessor.volumeScaler = null;
        }
        if (this.spaceRender != null) {
            this.spaceRender.b();
            this.spaceRender = null;
        }
        ConvertSession.Holder.INSTANCE.clear();
    }

    public final synchronized AudioFrameBatch applyEffects(long timeMs) {
        // getPackageAt may return null; each stage receives whatever the previous one produced.
        AudioFrameBatch cacheAudioPackage = this.decoder.getPackageAt(timeMs);
        // The adjustment exists only after setSpeedAndRate has seen a speed or rate other than 1.
        if (this.speedParameters != null && this.adjustment != null) {
            cacheAudioPackage = this.adjustment.processAudio(cacheAudioPackage);
        }
        if (this.requestParas != null) {
            // SoundGround runs when any of the RequestParas fields c, a, b_3 or h equals 1.
            boolean needEffect = !(this.requestParas.c != 1 &&
                    this.requestParas.a != 1 &&
                    this.requestParas.b_3 != 1 &&
                    this.requestParas.h != 1);
            if (needEffect) {
                LogUtil.info("mRequestParas == " + this.requestParas.toString() + ", mRequestParas.hasChangedParameter() is " + needEffect);
                if (this.soundGround == null) {
                    LogUtil.warn("mSoundGround == null");
                } else {
                    cacheAudioPackage = this.soundGround.a(cacheAudioPackage);
                }
            }
        }
        // PitchShift is created on first need; if construction throws, the stage is skipped for
        // this chunk and tried again on the next call.
        if (this.pitchSemitones != 0) {
            if (this.pitchShift == null) {
                try {
                    this.pitchShift = new PitchShift();
                } catch (Exception e) {
                    AppUtils.appendExceptionMessage(e, AppUtils.newStringBuilder("new PitchShift error : "));
                }
            }
            if (this.pitchShift != null) {
                cacheAudioPackage = this.pitchShift.a(cacheAudioPackage, this.pitchSemitones);
            }
        }
        if (this.tempoRatio != 1.0f) {
            if (this.rateProcessor == null) {
                this.rateProcessor = new VolumeDispatcher(0);
            }
            cacheAudioPackage = this.rateProcessor.scaleVolume(cacheAudioPackage, this.tempoRatio);
        }
        if (this.fadeInMs != 0 || this.fadeOutMs != 0) {
            if (this.fadeProcessor == null) {
                // Created once with the first values; the fields below are refreshed on every
                // call, so later changes to fadeInMs, fadeOutMs, startTimeUs or endTimeUs take
                // effect.
                this.fadeProcessor = new AudioFade(this.fadeInMs, this.fadeOutMs, (int) this.startTimeUs, (int) this.endTimeUs);
            }
            this.fadeProcessor.fadeInMs = this.fadeInMs;
            this.fadeProcessor.fadeOutMs = this.fadeOutMs;
            this.fadeProcessor.startTimeMs = this.startTimeUs;
            this.fadeProcessor.endTimeMs = this.endTimeUs;
            cacheAudioPackage = this.fadeProcessor.applyFade(cacheAudioPackage);
        }
        if (this.vqeEnabled) {
            // Uses the same lazy creation and retry as PitchShift.
            if (this.vqeVoice == null) {
                try {
                    this.vqeVoice = new VqeVoice();
                } catch (Exception e) {
                    AppUtils.appendExceptionMessage(e, AppUtils.newStringBuilder("new VqeVoice error : "));
                }
            }
            if (this.vqeVoice != null) {
                cacheAudioPackage = this.vqeVoice.a(cacheAudioPackage);
            }
        }
        // SpaceRender is not created in this class; it runs only when the field has been set.
        if (this.spaceRender != null) {
            cacheAudioPackage = this.spaceRender.a(cacheAudioPackage);
        }
        return cacheAudioPackage;
    }

    /**
     * A null argument clears requestParas and leaves any SoundGround in place, which applyEffects
     * then skips. Otherwise the method stores the result of requestParas.a() and replaces
     * SoundGround with a new one built from the app's assets, calling b on the old one.
     */
    public final synchronized void setRequestParas(RequestParas requestParas) {
        if (requestParas == null) {
            LogUtil.warn("requestParas == null");
            this.requestParas = null;
        } else {
            this.requestParas = requestParas.a();
            if (this.soundGround != null) {
                this.soundGround.b();
            }
            LogUtil.info("setRequestParas create new SoundGround");
            this.soundGround = new SoundGround(HAEEditorLibraryApplication.getContext().getAssets(), this.requestParas);
        }
    }

    /**
     * Ignored before prepare2. A negative speed becomes 1.0 and anything above 10 becomes 10, so
     * -2 gives 1.0, 12 gives 10 and 0 stays 0; rate is not limited. If neither value moved by more
     * than 1e-7 nothing happens. Otherwise the decoder's chunk size is rescaled and the adjustment
     * is dropped, then rebuilt from speed alone unless both values are 1.
     */
    public final synchronized void setSpeedAndRate(float speed, float rate) {
        if (!this.prepared) {
            LogUtil.warn("setSpeed ,but not called prepare() before");
            return;
        }
        if (speed < 0.0f) {
            speed = 1.0f;
        }
        if (speed > 10.0f) {
            speed = 10.0f;
        }
        if (Math.abs(speed - this.speed) > 0.0000001f || Math.abs(rate - this.playbackRate) > 0.0000001f) {
            this.decoder.setSpeed(speed);
            this.speed = speed;
            this.playbackRate = rate;
            if (this.adjustment != null) {
                this.adjustment.release();
                this.speedParameters = null;
                this.adjustment = null;
            }
            if (this.speed != 1.0f || this.playbackRate != 1.0f) {
                this.speedParameters = new AudioSpeedParameters(speed);
                this.adjustment = new AudioAdjustment(speedParameters);
            }
        }
    }
}
