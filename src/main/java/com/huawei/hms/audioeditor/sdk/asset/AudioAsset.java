/*
 * Wraps one audio file path as an editable timeline asset, backed by an AudioEngine opened on the
 * same path, whose duration is read in the constructor to set the asset's start, end and length.
 * Setters keep values on the asset and also push them into engine fields: volume goes to
 * tempoRatio, sound type to pitchSemitones, and fades and the time range go to the engine under
 * the engine's own monitor. release() prepares the engine and stores the result in the playing
 * flag, canExecute() reports that flag, and apply() or cancel() clear it and release the engine
 * under the shared lock. duplicate() and basicCopy() each build a fresh asset, with its own
 * engine, on the same path and then copy settings across.
 */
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

import app.log.LogUtil;

import volume.VolumeObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioAsset extends HAEAsset implements EditAction {
    /**
     * Each copy gets a new list holding the same curve objects, so adding or removing curves on a
     * copy leaves this asset's list untouched.
     */
    public CopyOnWriteArrayList<VolumeObject> automationCurves;

    public boolean loop;

    public float soundType;

    public float volume;

    public float speed;

    public int fadeInMs;

    public int fadeOutMs;

    public SpaceConfig spaceConfig;

    public boolean keepPitch;

    public PathResolver pathResolver;

    /**
     * Volatile because apply() and canExecute() read it without holding the lock, while writes
     * happen inside the lock.
     */
    public volatile boolean playing = false;

    /**
     * Serialises preparing and releasing the engine between release() and apply().
     */
    public final Object lock = new Object();

    public final AudioEngine processor;

    public List<Float> volumeEnvelope;

    public float pitch;

    public String audioName;

    public AudioAsset(String path) {
        super(path);
        this.automationCurves = new CopyOnWriteArrayList<>();
        this.volumeEnvelope = new ArrayList<>();
        this.volume = 1.0f;
        this.soundType = 0.0f;
        this.speed = 1.0f;
        this.pitch = 1.0f;
        this.fadeInMs = 0;
        this.fadeOutMs = 0;
        this.loop = false;
        this.keepPitch = false;
        this.assetType = HAEAsset.HAEAssetType.AUDIO;
        this.path = path;
        AudioEngine audioEngine = new AudioEngine(path);
        this.processor = audioEngine;
        // prepare2() has to run before the decoder is read, because the duration is taken from it.
        audioEngine.prepare2();
        long microSecond = audioEngine.decoder.durationUs;
        // The decoder reports microseconds and the asset keeps milliseconds, so 3,500,000 us gives
        // 3500 ms; endTime then equals that duration because the asset starts at 0 and spans the
        // whole file.
        this.duration = microSecond / 1000L;
        this.startTime = 0L;
        this.endTime = this.duration + 0L;
        new StringBuilder("mStartTime is ").append(this.startTime).append(", mEndTime is ").append(this.endTime);
        this.trimIn = 0L;
        this.trimOut = 0L;
    }

    /**
     * The constructor reopens and prepares a new engine for the same path, so the copy's duration
     * is read again from the file before copyBaseTo and the lines below overwrite its fields.
     */
    public final AudioAsset duplicate() {
        AudioAsset audioAsset = new AudioAsset(this.path);
        copyBaseTo(audioAsset);
        ArrayList effectList = new ArrayList();
        for (int i = 0; i < this.effects.size(); i++) {
            ((HAEEffect) this.effects.get(i)).getClass();
            effectList.add(null);
        }
        CopyOnWriteArrayList<HAEEffect> effectCopies = new CopyOnWriteArrayList<>();
        effectCopies.addAll(effectList);
        audioAsset.effects = effectCopies;
        audioAsset.setVolume(this.volume);
        CopyOnWriteArrayList<VolumeObject> curves =
                new CopyOnWriteArrayList<>(this.automationCurves);
        audioAsset.automationCurves =
                new CopyOnWriteArrayList<VolumeObject>(curves);
        audioAsset.volumeEnvelope = new ArrayList<>(new ArrayList<>(this.volumeEnvelope));
        audioAsset.speed = this.speed;
        audioAsset.pitch = this.pitch;
        // Setting the speed and pitch fields alone does not reach the new engine, so the values
        // are also passed to it here.
        audioAsset.processor.setSpeedAndRate(this.speed, this.pitch);
        // Calling getRequestParas() on this asset creates the parameters if they are absent, so
        // the copy never receives null.
        audioAsset.processor.setRequestParas(getRequestParas());
        audioAsset.audioName = this.audioName;
        // This passes the engine's accepted value, not the soundType field, so a value that
        // setSoundType rejected on this asset is not carried over.
        audioAsset.setSoundType(this.processor.pitchSemitones);
        audioAsset.fadeInMs = this.fadeInMs;
        audioAsset.fadeOutMs = this.fadeOutMs;
        audioAsset.loop = this.loop;
        // The loop flag is also written to the engine's vqeEnabled field, matching what this asset
        // holds.
        audioAsset.processor.vqeEnabled = this.loop;
        audioAsset.keepPitch = this.keepPitch;
        // Going through setSpaceConfig gives the copy its own SpaceRender instead of leaving the
        // constructor's render unchanged.
        audioAsset.setSpaceConfig(this.spaceConfig);
        return audioAsset;
    }

    public final boolean hasSpaceConfig() {
        return this.spaceConfig != null;
    }

    /**
     * The config field is stored before anything else, so hasSpaceConfig() reflects it even when
     * the resolved path is empty and the method returns early without touching the render. The
     * PathResolver is created once and reused. Any existing render is released before it is
     * replaced, and a null config removes the render.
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
        AudioEngine audioEngine = this.processor;
        SpaceRender spaceRender = audioEngine.spaceRender;
        if (spaceRender != null) {
            spaceRender.release();
        }
        if (spaceConfig == null) {
            audioEngine.spaceRender = null;
        } else {
            audioEngine.spaceRender = new SpaceRender(str, spaceConfig);
        }
    }

    @Override
    public final AudioAsset basicCopy() {
        AudioAsset audioAsset = new AudioAsset(this.path);
        copyBaseTo(audioAsset);
        ArrayList effectList = new ArrayList();
        for (int i = 0; i < this.effects.size(); i++) {
            ((HAEEffect) this.effects.get(i)).getClass();
            effectList.add(null);
        }
        CopyOnWriteArrayList<HAEEffect> effectCopies = new CopyOnWriteArrayList<>();
        effectCopies.addAll(effectList);
        audioAsset.effects = effectCopies;
        audioAsset.setVolume(this.volume);
        audioAsset.automationCurves =
                new CopyOnWriteArrayList<>(new CopyOnWriteArrayList<>(this.automationCurves));
        audioAsset.speed = this.speed;
        audioAsset.pitch = this.pitch;
        audioAsset.processor.setSpeedAndRate(this.speed, this.pitch);
        audioAsset.keepPitch = this.keepPitch;
        audioAsset.audioName = this.audioName;
        return audioAsset;
    }

    public final float getSoundType() {
        // Reads the engine value, which can differ from the soundType field after a rejected
        // setSoundType call.
        return this.processor.pitchSemitones;
    }

    /**
     * Exactly 0 resets the engine, and values strictly between 0.3 and 3 are applied, so 1.5 is
     * used. 0.3, 3.0 or a negative value is only logged, and the engine keeps its previous value,
     * though the soundType field still changes.
     */
    public final void setSoundType(float soundType) {
        this.soundType = soundType;
        AudioEngine audioEngine = this.processor;
        if (soundType == 0.0f) {
            audioEngine.pitchSemitones = 0.0f;
        } else if (soundType > 0.3f && soundType < 3.0f) {
            audioEngine.pitchSemitones = soundType;
        } else {
            LogUtil.d("soundType should be between 0.3 and 3");
        }
    }

    public final boolean isLoop() {
        return this.loop;
    }

    public final float getPitch() {
        return this.pitch;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final float getVolume() {
        return this.volume;
    }

    public final void setVolume(float volume) {
        this.volume = volume;
        // The same value is mirrored into the engine's tempoRatio field.
        this.processor.tempoRatio = volume;
    }

    @Override
    public final void apply() {
        // Checking the flag before taking the lock avoids locking when nothing is playing.
        if (!playing) {
            return;
        }
        synchronized (this.lock) {
            playing = false;
            AudioEngine audioEngine = this.processor;
            if (audioEngine != null) {
                audioEngine.release();
            }
            return;
        }
    }

    @Override
    public final void release() {
        // The result of prepare2() decides playing, so canExecute() reports whether that prepare
        // succeeded.
        synchronized (this.lock) {
            playing = this.processor.prepare2();
            return;
        }
    }

    @Override
    public final boolean canExecute() {
        return playing;
    }

    @Override
    public final void cancel() {
        // apply() clears the flag and releases the engine when the asset is playing.
        apply();
    }

    @Override
    public final AudioAsset copy() {
        return duplicate();
    }

    /**
     * Both values are clamped to the asset's length: with startTime 1000 and endTime 3000, a
     * request of 5000 becomes 2000. The range is then mapped to source time as (t - startTime) *
     * speed + trimIn. With speed 2 and trimIn 500, that gives start 500 and end 2000*2+500 = 4500.
     */
    public final void setTrimRange(int fadeInMs, int fadeOutMs) {
        long endTime = this.endTime;
        long startTime = this.startTime;
        long length = endTime - startTime;
        if (fadeInMs > length) {
            fadeInMs = (int) length;
        }
        if (fadeOutMs > length) {
            fadeOutMs = (int) length;
        }
        float speed = this.speed;
        long trimIn = this.trimIn;
        long convertStartTime = (long) ((startTime - startTime) * speed + trimIn);
        long convertEndTime = (long) ((endTime - startTime) * speed + trimIn);
        new StringBuilder("mStartTime is  ").append(this.startTime).append(",mEndTime is ").append(this.endTime)
                .append("convertStartTime is ").append(convertStartTime).append(", convertEndTime is ")
                .append(convertEndTime);
        AudioEngine audioEngine = this.processor;
        // The four engine fields are written together under the engine's monitor, so any reader
        // that synchronises on the engine sees a consistent set.
        synchronized (audioEngine) {
            audioEngine.fadeInMs = fadeInMs;
            audioEngine.fadeOutMs = fadeOutMs;
            audioEngine.startTimeUs = convertStartTime;
            audioEngine.endTimeUs = convertEndTime;
        }
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final String toString() {
        return "HAEAudioAsset{audioName='" + this.audioName + '\'' + ", volume=" + this.volume + ", mSpeed="
                + this.speed + ", fadeInTimeMs=" + this.fadeInMs + ", fadeOutTimeMs=" + this.fadeOutMs + ", mStartTime="
                + this.startTime + ", mTrimIn=" + this.trimIn + ", mTrimOut=" + this.trimOut + ", mLaneIndex="
                + this.laneIndex + '}';
    }

    /**
     * Created lazily on first call with two ten-element int arrays of zeros; later calls return
     * the same object.
     */
    public final RequestParas getRequestParas() {
        AudioEngine audioEngine = this.processor;
        if (audioEngine.requestParas == null) {
            audioEngine.requestParas = new RequestParas();
            audioEngine.requestParas.intParams = Arrays.copyOf(new int[10], 10);
            audioEngine.requestParas.extraParams = Arrays.copyOf(new int[10], 10);
        }
        return audioEngine.requestParas;
    }
}
