package gl;

/** The GL and general helpers under another import name; everything is in app.render.gl2.GlUtil. */
public final class GlUtil extends app.render.gl2.GlUtil {
    private GlUtil() {
    }

    /** The int value of key between two key frames at time, into target (the chroma key's name). */
    public static void interpolate(long time, app.keyframe.AdjustKeyFrame left, app.keyframe.AdjustKeyFrame right, String key,
            app.keyframe.AdjustKeyFrame target) {
        interpolateIntValue(time, left, right, key, target);
    }
}
