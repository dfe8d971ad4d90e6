package app.analytics3;

/** Stands for the HiAnalytics SDK's build flags: a release build. */
public final class DevFlags {
    public static final Boolean devMode = Boolean.FALSE;
}
