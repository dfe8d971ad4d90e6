package config;

/** The editor kit's settings as the thumbnail cache, downsampler and lanes read them (app.edit.ConfigManager's). */
public final class ConfigManager {
    public static void init() {
        app.edit.ConfigManager.ensureLoaded();
    }

    public static String getRootPath() {
        return app.edit.ConfigManager.getRootPath();
    }

    /** Prefix of the kit's cache folder names ("" = none). */
    public static String getCachePrefix() {
        return "";
    }
}
