/*
 * A time point in microseconds with a fixed playback speed and a mutable volume. It can be built
 * from raw values, from a Zoom applied to a duration, or from a ratio of a duration.
 */
package app.data;

import app.log.MathUtil;

public final class Timing {

    public final long timeUs;

    public final float speed;
    public float volume;

    public Timing(long timeUs, float speed) {
        this.timeUs = Math.round(MathUtil.divide(timeUs, 10.0, 10)) * 10;
        this.speed = speed;
    }

    public Timing(long timeUs, float speed, float volume) {
        this.timeUs = Math.round(MathUtil.divide(timeUs, 10.0, 10)) * 10;
        this.speed = speed;
        this.volume = volume;
    }

    /**
     * A base of 0 or 1 maps straight to the start or to the full duration. Any other base is
     * rounded to a multiple of 10 µs and capped at durationUs, and the speed comes from
     * zoom.scale, which Zoom has already clamped.
     */
    public Timing(Zoom zoom, long durationUs) {
        if (zoom.base == 0 || zoom.base == 1) {
            this.timeUs = (long) (zoom.base * durationUs);
        } else {
            long newDuration = (long) (zoom.base * durationUs);
            // 按 10 取整，且不超过总时长
            this.timeUs = Math.min(durationUs, Math.round(MathUtil.divide(newDuration, 10.0, 10)) * 10);
        }

        this.speed = zoom.scale;
    }

    /**
     * This constructor does not round to 10 µs.
     */
    public Timing(float ratio, float speed, long durationUs) {
        this.timeUs = (long) (ratio * durationUs);
        this.speed = speed;
    }

}
