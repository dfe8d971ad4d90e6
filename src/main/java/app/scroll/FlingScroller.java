/*
 * The static block fills two 101-entry spline tables by inverting two cubic curves, and the
 * constructor derives its deceleration constants from screen density and the platform scroll
 * friction. fling() switches to fling mode, computes a duration and a total distance from the
 * launch speed, optionally adds the speed of a motion still running, and stores the end point
 * clamped to [0, maxX] by [0, maxY] in currX and currY. startScroll() switches to touch mode with
 * a caller-given duration. Both record startTime from the animation clock.
 */
package app.scroll;

import app.log.MathUtil;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Keeps fling and scroll state, using a spline deceleration curve.
 */
public final class FlingScroller {
    /**
     * About 2.358, so distance grows with speed to the power 2.358/1.358, about 1.736, and
     * duration to the power 1/1.358, about 0.736.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    /**
     * Indexed by hundredths of the curve, i = 0..99 in the loop, with entry 100 set to 1.0
     * afterwards.
     */
    public static final float[] SPLINE_POSITIONS;
    public static final float[] SPLINE_VELOCITIES;

    static {
        float x_min = 0.0F;
        float y_min = 0.0F;
        SPLINE_POSITIONS = new float[101];
        SPLINE_VELOCITIES = new float[101];
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100.0F;
            float x_max = 1.0F;
            while (true) {
                // Each pass narrows [x_min, x_max] around the x whose curve value, built with
                // control values 0.175 and 0.35, equals alpha: the upper bound moves to x when the
                // curve overshoots, otherwise the lower bound does.
                float x = androidx.constraintlayout.core.state.a_2.f(x_max, x_min, 2.0F, x_min);
                float coef = 3.0F * x * (1.0F - x);
                float tx = coef * ((1.0F - x) * 0.175F + x * 0.35000002F) + x * x * x;
                if (Math.abs(tx - alpha) < 1E-5) {
                    // At that x, the curve with control values 0.5 and 1.0 gives the position
                    // entry; the inner loop repeats the search with the two curves swapped to get
                    // the velocity entry.
                    SPLINE_POSITIONS[i] = coef * ((1.0F - x) * 0.5F + x) + x * x * x;
                    float y = 1.0F;
                    while (true) {
                        x = androidx.constraintlayout.core.state.a_2.f(y, y_min, 2.0F, y_min);
                        coef = 3.0F * x * (1.0F - x);
                        float dy = coef * ((1.0F - x) * 0.5F + x) + x * x * x;
                        if (Math.abs(dy - alpha) < 1E-5) {
                            SPLINE_VELOCITIES[i] = coef * ((1.0F - x) * 0.175F + x * 0.35000002F) + x * x * x;
                            break;
                        }
                        if (dy > alpha) {
                            y = x;
                        } else {
                            // x_min and y_min carry over between samples; this holds because alpha
                            // rises with i and both curves increase on [0, 1], so the previous
                            // root stays a valid lower bound.
                            y_min = x;
                        }
                    }
                    break;
                }
                if (tx > alpha) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }
        }
        // Both curves reach 1 at x = 1, so the last entry is set directly rather than searched.
        SPLINE_VELOCITIES[100] = SPLINE_POSITIONS[100] = 1.0F;
    }

    public int startX;
    public int startY;
    public int currX;
    public int currY;

    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    public float fromX;
    public float fromY;

    public long startTime;
    public int duration;
    public float durationReciprocal;
    public int distance;
    public float currVelocity;
    public float initialVelocity;
    public final float deceleration;
    public int finalX;
    public int finalY;
    public int mode;
    /**
     * With density 3, ppi is 480 and this is 480 × 386.0878 × 0.84 ≈ 155,671; fling multiplies it
     * by friction, 0.015 by the platform default, giving about 2,335.
     */
    public final float physicalCoeff;

    /**
     * TOUCH_MODE marks a startScroll motion and FLING_MODE marks a fling; fling's flywheel step
     * treats the two differently.
     */
    private static final int TOUCH_MODE = 0;
    private static final int FLING_MODE = 1;

    public final Interpolator interpolator;

    public boolean finished = true;
    public final float friction;
    public final boolean flywheel;

    /**
     * @param context The Context.
     * @param interpolator The Interpolator, if null, will be {@link ViscousInterpolator}.
     * @param flywheel Whether a new fling adds to the velocity of a fling still running.
     */
    public FlingScroller(Context context, DecelerateInterpolator interpolator, boolean flywheel) {
        if (interpolator == null) {
            this.interpolator = new ViscousInterpolator();
        } else {
            this.interpolator = interpolator;
        }

        // See DisplayMetrics#DENSITY_DEFAULT -- defined as 160
        float ppi = (float) context.getResources().getDisplayMetrics().density * 160.0F;
        // deceleration includes the scroll friction, while physicalCoeff uses a fixed 0.84 and
        // gets friction multiplied back in inside fling.
        deceleration = ppi * 386.0878F * ViewConfiguration.getScrollFriction();

        this.flywheel = flywheel;

        friction = ViewConfiguration.getScrollFriction();

        physicalCoeff = ppi * 386.0878F * 0.84F;
    }

    public static final class ViscousInterpolator implements Interpolator {
        public static final float VISCOUS_NORMALIZE;
        public static final float VISCOUS_OFFSET;

        static {
            // VISCOUS_NORMALIZE makes an input of 1 map to 1, so VISCOUS_OFFSET is 0 up to float
            // rounding.
            VISCOUS_NORMALIZE = 1.0f / viscousFluid(1.0f);
            VISCOUS_OFFSET = 1.0f - VISCOUS_NORMALIZE * viscousFluid(1.0f);
        }

        public static float viscousFluid(float x) {
            x *= 8.0F;
            // Inputs are stretched by 8; below 1 the first branch applies, otherwise the
            // exponential tail is blended through MathUtil.lerp.
            if (x < 1.0F) {
                x -= 1.0F - (float) Math.exp(-x);
            } else {
                x = MathUtil.lerp(1.0F, (float) Math.exp(1.0F - x), 0.63212055F, 0.36787945F);
            }
            return x;
        }

        @Override
        public final float getInterpolation(float input) {
            input = VISCOUS_NORMALIZE * viscousFluid(input);
            // viscousFluid(0) is 0, so an input of 0 still maps to 0 because the offset is skipped
            // for non-positive values.
            if (input > 0.0f) {
                input += VISCOUS_OFFSET;
            }
            return input;
        }
    }

    public final void fling(int startX, int startY, int velocityX, int velocityY, int maxX, int maxY) {
        // Continue a scroll or fling in progress.
        if (flywheel && !finished) {
            float c;
            if (mode == FLING_MODE) {
                c = initialVelocity;
            } else {
                // In touch mode the current speed is estimated as currVelocity less deceleration ×
                // elapsed ms / 2000; in fling mode the launch speed is reused unchanged.
                float velocitySquared = currVelocity;
                c = velocitySquared - (deceleration * (int) (AnimationUtils.currentAnimationTimeMillis() - startTime)) / 2000.0f;
            }
            float totalDistanceX = currX - this.startX;
            float totalDistanceY = currY - this.startY;
            float accumulatedDistance = (float) Math.hypot(totalDistanceX, totalDistanceY);
            // The estimated speed is split along the direction already travelled; with no travel,
            // both divisions give 0/0 = NaN.
            float flywheelVelocityX = (totalDistanceX / accumulatedDistance) * c;
            float flywheelVelocityY = (totalDistanceY / accumulatedDistance) * c;
            // The speeds are only added when both axes point the same way; a NaN signum never
            // compares equal, so a motion that has not moved adds nothing.
            if (Math.signum(velocityX) == Math.signum(flywheelVelocityX) && Math.signum(velocityY) == Math.signum(flywheelVelocityY)) {
                velocityX = (int)((float) velocityX + flywheelVelocityX);
                velocityY = (int)((float) velocityY + flywheelVelocityY);
            }
        }

        mode = FLING_MODE;
        finished = false;
        float velocity = (float) Math.hypot(velocityX, velocityY);

        currVelocity = velocity;
        initialVelocity = velocity;
        // Example at density 3 with speed 4000: 4000 × 0.35 / 2335 ≈ 0.5996, ln ≈ −0.5116, and
        // exp(−0.5116 / 1.358) × 1000 ≈ 686 ms. A speed of 0 gives log 0 = −∞ and so a duration of
        // 0.
        duration = (int) (1000.0 * Math.exp(
                Math.log(Math.abs(velocity) * 0.35F / (friction * physicalCoeff)) / (DECELERATION_RATE - 1.0)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        // A zero speed would divide 0 by 0, so both coefficients fall back to 1; the distance is 0
        // in that case anyway.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        double totalDistance = Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0)
                * Math.log(Math.abs(velocity) * 0.35F / (friction * physicalCoeff)))
                * (friction * physicalCoeff);
        // velocity comes from Math.hypot and is never negative, so distance is the non-negative
        // path length, about 960 px in the 4000 example.
        distance = (int) (totalDistance * Math.signum(velocity));

        // Lower bounds are fixed at 0, so a start point below 0 is pulled up to 0.
        minX = 0;
        this.maxX = maxX;
        minY = 0;
        this.maxY = maxY;

        // Example: starting at x 100 with velocity (4000, 0) gives about 100 + 960 = 1060, which
        // becomes 800 when maxX is 800.
        int newX = startX + (int) Math.round(totalDistance * coeffX);
        // Pin to minX <= currX <= maxX
        currX = Math.min(newX, this.maxX);
        currX = Math.max(currX, minX);

        int newY = startY + (int) Math.round(totalDistance * coeffY);
        // Pin to minY <= currY <= maxY
        currY = Math.min(newY, this.maxY);
        currY = Math.max(currY, minY);
    }

    /**
     * Start scrolling from the origin by the distance to travel.
     *
     */
    public final void startScroll(int dx, int dy, int duration) {
        mode = TOUCH_MODE;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        // The start is reset to the origin and dx and dy become the end point, so the target is
        // measured from 0 rather than from the present position.
        this.startX = 0;
        this.startY = 0;
        currX = dx;
        currY = dy;
        fromX = dx;
        fromY = dy;
        // This is float division, so a duration of 0 gives positive infinity rather than throwing.
        durationReciprocal = 1.0f / this.duration;
    }
}
