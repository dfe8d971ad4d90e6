package com.huawei.hms.videoeditor.sdk.effect.scriptable.text;

import geom.StringPair;

import app.render.gl.RenderTarget;
import app.render.gl.TextTarget;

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

    public enum Type {
        ENTER,
        LEAVE,
        LOOP
    }

    public TextAnimation(TextTarget target) {
        this.target = target;
    }
}
