package com.huawei.hms.audioeditor.sdk.asset;

import android.text.TextUtils;

import app.audio2.AudioEngine;
import audio.SpaceConfig;

import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.engine.audio.SpaceRender;

import app.audio.edit.EditAction;

import loader.ImageLoader;

import resource.PathResolver;

import support.AppLog;

import volume.VolumeObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Audio clip on the timeline whose settings are mirrored into its own AudioEngine. Fields such as
 * volume and soundType keep the requested value, while the engine keeps what playback actually
 * uses.
 */
public class AudioAsset extends HAEAsset implements EditAction {
    public CopyOnWriteArrayList<VolumeObject> D;

    public boolean M;

    public float soundType;

    public float G;

    public float I;

    public int K;

    public int L;

    public SpaceConfig spaceConfig;

    public boolean keepPitch;

    public PathResolver pathResolver;

    public volatile boolean playing = false;

    public final Object lock = new Object();

    public final AudioEngine A;

    public List<Float> E;

    public float pitch;

    public String F;

    /**
     * The engine is created and prepared here, so every constructor call opens the source at this
     * path.
     */
    public AudioAsset(String path) {
        super(path);
        this.D = new CopyOnWriteArrayList<>();
        this.E = new ArrayList<>();
        this.G = 1.0f;
        this.soundType = 0.0f;
        this.I = 1.0f;
        this.pitch = 1.0f;
        this.K = 0;
        this.L = 0;
        this.M = false;
        this.keepPitch = false;
        this.assetType = HAEAsset.HAEAssetType.AUDIO;
        this.u = path;
        AudioEngine audioEngine = new AudioEngine(path);
        this.A = audioEngine;
        // prepare() has to run before mediaInfo is read, because the duration is taken from it.
        audioEngine.prepare2();
        long microSecond = audioEngine.decoder.durationUs;
        // The engine reports microseconds and the asset stores milliseconds, so 3,500,000 us
        // becomes 3500 ms. The division truncates.
        this.t = microSecond / 1000L;
        this.n = 0L;
        this.o = this.t + 0L;
        new StringBuilder("mStartTime is ").append(this.n).append(", mEndTime is ").append(this.o);
        this.p = 0L;
        this.q = 0L;
    }

    /**
     * Builds a new asset from the same path and carries over the playback settings. The effects
     * list keeps its length, but every entry is null.
     */
    public final AudioAsset duplicate() {
        AudioAsset audioAsset = new a_2(this.u);
        copyBaseTo(audioAsset);
        ArrayList effectList = new ArrayList();
        for (int i = 0; i < this.effects.size(); i++) {
            ((HAEEffect) this.effects.get(i)).getClass();
            effectList.add(null);
        }
        CopyOnWriteArrayList<HAEEffect> effectCopies = new CopyOnWriteArrayList<>();
        effectCopies.addAll(effectList);
        audioAsset.effects = effectCopies;
        // The setters are used so the new asset's engine gets the values too, not only its fields.
        audioAsset.setVolume(this.G);
        CopyOnWriteArrayList<VolumeObject> curves =
                new CopyOnWriteArrayList<>(this.D);
        audioAsset.D =
                new CopyOnWriteArrayList<VolumeObject>(curves);
        audioAsset.E = new ArrayList<>(new ArrayList<>(this.E));
        audioAsset.I = this.I;
        audioAsset.pitch = this.pitch;
        // Speed and pitch go into the fields and also into the engine, because the engine is what
        // renders them.
        audioAsset.A.setSpeedAndRate(this.I, this.pitch);
        audioAsset.A.setRequestParas(getRequestParas());
        audioAsset.F = this.F;
        // This reads the engine's accepted value, not this.soundType, so a value that was rejected
        // is not carried over.
        audioAsset.setSoundType(this.A.pitchSemitones);
        audioAsset.K = this.K;
        audioAsset.L = this.L;
        audioAsset.M = this.M;
        audioAsset.A.vqeEnabled = this.M;
        audioAsset.keepPitch = this.keepPitch;
        audioAsset.setSpaceConfig(this.spaceConfig);
        return audioAsset;
    }

    public final boolean hasSpaceConfig() {
        return this.spaceConfig != null;
    }

    /**
     * The field is always updated. The render is only rebuilt when the resolver returns a
     * non-empty path. On an empty path the engine keeps its previous render.
     */
    public final void setSpaceConfig(SpaceConfig spaceConfig) {
        this.spaceConfig = spaceConfig;
        ImageLoader imageLoader = new ImageLoader();
        if (pathResolver == null) {
            pathResolver = new PathResolver(imageLoader);
        }
        String str = pathResolver.getPath();
        if (TextUtils.isEmpty(str)) {
            return;
        }
        AudioEngine audioEngine = this.A;
        SpaceRender spaceRender = audioEngine.spaceRender;
        if (spaceRender != null) {
            // The old render is released before it is replaced or cleared, so two renders are
            // never live at once.
            spaceRender.release();
        }
        // A null config removes spatial rendering from the engine.
        if (spaceConfig == null) {
            audioEngine.spaceRender = null;
        } else {
            audioEngine.spaceRender = new SpaceRender(str, spaceConfig);
        }
    }

    @Override
    public final AudioAsset basicCopy() {
        AudioAsset audioAsset = new a_2(this.u);
        copyBaseTo(audioAsset);
        ArrayList effectList = new ArrayList();
        for (int i = 0; i < this.effects.size(); i++) {
            ((HAEEffect) this.effects.get(i)).getClass();
            effectList.add(null);
        }
        CopyOnWriteArrayList<HAEEffect> effectCopies = new CopyOnWriteArrayList<>();
        effectCopies.addAll(effectList);
        audioAsset.effects = effectCopies;
        audioAsset.setVolume(this.G);
        audioAsset.D =
                new CopyOnWriteArrayList<>(new CopyOnWriteArrayList<>(this.D));
        audioAsset.I = this.I;
        audioAsset.pitch = this.pitch;
        audioAsset.A.setSpeedAndRate(this.I, this.pitch);
        audioAsset.keepPitch = this.keepPitch;
        audioAsset.F = this.F;
        return audioAsset;
    }

    /**
     * Returns the engine's value, which is the last one setSoundType accepted, not always the last
     * one requested.
     */
    public final float getSoundType() {
        return this.A.pitchSemitones;
    }

    /**
     * The engine gets 0 (off) or a value strictly between 0.3 and 3. Anything else is only logged
     * and leaves the engine unchanged.
     */
    public final void setSoundType(float soundType) {
        this.soundType = soundType;
        AudioEngine audioEngine = this.A;
        if (soundType == 0.0f) {
            audioEngine.pitchSemitones = 0.0f;
        } else if (soundType > 0.3f && soundType < 3.0f) {
            audioEngine.pitchSemitones = soundType;
        } else {
            AppLog.d("soundType should be between 0.3 and 3");
        }
    }

    public final boolean isLoop() {
        return this.M;
    }

    public final float getPitch() {
        return this.pitch;
    }

    public final float getSpeed() {
        return this.I;
    }

    public final float getVolume() {
        return this.G;
    }

    public final void setVolume(float volume) {
        this.G = volume;
        this.A.tempoRatio = volume;
    }

    @Override
    public final void apply() {
        if (!playing) {
            return;
        }
        synchronized (this.lock) {
            playing = false;
            AudioEngine audioEngine = this.A;
            if (audioEngine != null) {
                audioEngine.release();
            }
            return;
        }
    }

    @Override
    public final void release() {
        // The result of prepare() decides playing, so canExecute() reports whether that prepare
        // succeeded.
        synchronized (this.lock) {
            playing = this.A.prepare2();
            return;
        }
    }

    @Override
    public final boolean canExecute() {
        return playing;
    }

    @Override
    public final void cancel() {
        // The flag is cleared before apply(), so the early return in apply() means the engine is
        // not released on this path.
        playing = false;
        apply();
    }

    @Override
    public final AudioAsset copy() {
        return duplicate();
    }

    /**
     * Both values are clamped to the clip length (endTime - startTime). For example, a 10000 ms
     * clip caps 12000 at 10000.
     */
    public final void setTrimRange(int fadeInMs, int fadeOutMs) {
        long endTime = this.o;
        long startTime = this.n;
        long length = endTime - startTime;
        if (fadeInMs > length) {
            fadeInMs = (int) length;
        }
        if (fadeOutMs > length) {
            fadeOutMs = (int) length;
        }
        float speed = this.I;
        long trimIn = this.p;
        // The start difference is always zero, so the converted start always equals trimIn.
        long convertStartTime = (long) ((startTime - startTime) * speed + trimIn);
        // Maps the timeline end to source time. With start 0, end 10000, speed 2 and trimIn 500,
        // this gives 20500.
        long convertEndTime = (long) ((endTime - startTime) * speed + trimIn);
        new StringBuilder("mStartTime is  ").append(this.n).append(",mEndTime is ").append(this.o)
                .append("convertStartTime is ").append(convertStartTime).append(", convertEndTime is ")
                .append(convertEndTime);
        AudioEngine audioEngine = this.A;
        // The four values are written under the engine's monitor so a reader synchronized on it
        // never sees them half updated.
        synchronized (audioEngine) {
            audioEngine.fadeInMs = fadeInMs;
            audioEngine.fadeOutMs = fadeOutMs;
            audioEngine.startTimeUs = convertStartTime;
            audioEngine.endTimeUs = convertEndTime;
        }
    }

    @Override
    public final long getDuration() {
        return this.t;
    }

    @Override
    public final String toString() {
        return "HAEAudioAsset{audioName='" + this.F + '\'' + ", volume=" + this.G + ", mSpeed="
                + this.I + ", fadeInTimeMs=" + this.K + ", fadeOutTimeMs=" + this.L + ", mStartTime="
                + this.n + ", mTrimIn=" + this.p + ", mTrimOut=" + this.q + ", mLaneIndex="
                + this.s + '}';
    }

    /**
     * Created lazily with two zero-filled arrays of ten ints. Later calls return the same instance
     * held by the engine.
     */
    public final RequestParas getRequestParas() {
        AudioEngine audioEngine = this.A;
        if (audioEngine.requestParas == null) {
            audioEngine.requestParas = new RequestParas();
            audioEngine.requestParas.intParams = Arrays.copyOf(new int[10], 10);
            audioEngine.requestParas.extraParams = Arrays.copyOf(new int[10], 10);
        }
        return audioEngine.requestParas;
    }
}
