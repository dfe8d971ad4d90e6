package com.huawei.hms.videoeditor.sdk.effect.scriptable.text;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import geom.StringPair;

import app.render.gl.RenderTarget;

/**
 * Mutable settings for one text animation. A new instance is disabled, has a null type, starts at
 * 0 and lasts 500.
 */
public final class TextAnimation {
    public Type type;
    public long start = 0L;
    public long duration = 500L;
    public boolean enabled = false;
    public final StringPair stringPair = new StringPair();
    public final RenderTarget target;
    /** The animation's material (name, id, path). */
    public HVEEffect.EffectOptions e;
    /** The material's animation type name ("enter_animation", "leave_animation" or a loop). */
    public String a;

    public enum Type {
        ENTER,
        LEAVE,
        LOOP
    }

    public TextAnimation(RenderTarget target) {
        this.target = target;
    }

    /** An animation with no target of its own (a word asset's in, out or loop material). */
    public TextAnimation() {
        this(null);
    }
}
