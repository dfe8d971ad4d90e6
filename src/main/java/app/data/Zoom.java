/*
 * An immutable pair of an unclamped base, which Timing multiplies by a duration, and a speed
 * factor named scale.
 */
package app.data;

/**
 * scale 会被限制在 0.1 到 100 之间。
 */
public final class Zoom {

    public final float base;

    public final float scale;

    public Zoom(float base, float scale) {
        this.base = base;
        this.scale = Math.max(0.1f, Math.min(100f, scale));
    }
}
