package app.net;

/** Remote feature switches. There is no switch server, so every switch is off. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled(int feature) {
        return false;
    }
}
