package app.log;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Float and double arithmetic through BigDecimal of the decimal text, so 0.1f * 3 gives 0.3. */
public final class MathUtil {

    private MathUtil() {
    }

    public static float multiply(float a, float b) {
        return new BigDecimal(Float.toString(a)).multiply(new BigDecimal(Float.toString(b))).floatValue();
    }

    public static float subtract(float a, float b) {
        return new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b))).floatValue();
    }

    /** a / b rounded half-up to 10 decimals; throws ArithmeticException for b = 0. */
    public static float divide(float a, float b) {
        return new BigDecimal(Float.toString(a))
                .divide(new BigDecimal(Float.toString(b)), 10, RoundingMode.HALF_UP).floatValue();
    }

    /** a / b rounded half-up to scale decimals; throws ArithmeticException for b = 0. */
    public static double divide(double a, double b, int scale) {
        return new BigDecimal(Double.toString(a))
                .divide(new BigDecimal(Double.toString(b)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** value times step, e.g. the middle of left + right with step 0.5. */
    public static float snapToStep(float value, float step) {
        return multiply(value, step);
    }

    /** (a - b) * t + now: a moved away from b by factor t, e.g. an edge scaled by t about centre b = now. */
    public static float lerp(float a, float b, float t, float now) {
        return (a - b) * t + now;
    }
}
