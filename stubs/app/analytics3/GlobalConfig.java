package app.analytics3;

import android.content.Context;

/** Stands for the HiAnalytics SDK's global settings: context, package, app id and report address. */
public final class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();
    public final Settings config = new Settings();

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public static final class Settings {
        public Context context;
        public String packageName;
        public String appId;
        public String reportUrl;
    }
}
