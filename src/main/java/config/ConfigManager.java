package config;

/** The editor kit's settings as the thumbnail cache, downsampler and lanes read them (app.edit.ConfigManager's). */
public final class ConfigManager {
    public static void init() {
        app.edit.ConfigManager.ensureLoaded();
    }

    public static String getRootPath() {
        return app.edit.ConfigManager.getRootPath();
    }

    /** The kit folder under its other name (the root path). */
    public static String getBaseDir() {
        return getRootPath();
    }

    /** Prefix of the kit's cache folder names ("" = none). */
    public static String getCachePrefix() {
        return "";
    }

    /** The kit folder under the name the video lane uses (the root path). */
    public static String getWorkDir() {
        return getRootPath();
    }
}
