package uiutil;

/** dp to px under the name the sound-effect page imports; everything is in util.DimenUtil. */
public final class DensityUtil extends util.DimenUtil {
    private DensityUtil() {
    }
}
