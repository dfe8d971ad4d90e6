/*
 * Value holder for one animation: its name, resource path and id, plus start, end and duration
 * times. An instance wraps either an HVEEffect or a TextAnimation. Whichever constructor is used,
 * the other reference stays null until assigned, since both are public and mutable while the name,
 * path and id are fixed.
 */
package app.media;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;

import app.banner.BannerUtils;

public final class AnimationData {
    public final String effectId;
    public final String effectName;
    public final String effectPath;
    /**
     * The three times are stored independently. Nothing here checks that start precedes end or
     * that duration equals endTime minus startTime.
     */
    public long startTime;
    public long endTime;
    public long duration;
    public HVEEffect effect;
    public TextAnimation textAnimation;

    public AnimationData(String effectName, String effectPath, String effectId, HVEEffect effect, long startTime, long endTime, long duration) {
        this.effectName = effectName;
        this.effectPath = effectPath;
        this.effectId = effectId;
        this.effect = effect;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    public AnimationData(String effectName, String effectPath, String effectId, TextAnimation textAnimation, long startTime, long endTime, long duration) {
        this.effectName = effectName;
        this.effectPath = effectPath;
        this.effectId = effectId;
        this.textAnimation = textAnimation;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    /**
     * Prints name, path and id in quotes, then the effect and the three times, closed by a brace.
     * textAnimation is left out, so an instance built from a TextAnimation prints effect=null.
     */
    @Override
    public final String toString() {
        StringBuilder b = com.google.common.primitives.a_2.i("AnimationData{effectName='");
        android.support.v4.media.b.d(b, this.effectName, '\'', ", effectPath='");
        android.support.v4.media.b.d(b, this.effectPath, '\'', ", effectId='");
        android.support.v4.media.b.d(b, this.effectId, '\'', ", effect=");
        b.append(this.effect);
        b.append(", startTime=");
        b.append(this.startTime);
        b.append(", endTime=");
        b.append(this.endTime);
        b.append(", duration=");
        return BannerUtils.appendAndGet(b, this.duration, '}');
    }
}
