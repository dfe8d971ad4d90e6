package appconfig;

import android.content.Context;

import app.config.ConfigManager;

/** The audio kit's request settings: context and app identity, over the kits' ConfigManager. */
public final class AppConfig {
    public static final Object LOCK = ConfigManager.LOCK;
    private static final AppConfig INSTANCE = new AppConfig();

    public Context context;
    public AppInfo info;

    public static AppConfig getInstance() {
        if (INSTANCE.context == null) {
            INSTANCE.context = ConfigManager.getInstance().context != null
                    ? ConfigManager.getInstance().context : appcontext.AppContext.getContext();
        }
        return INSTANCE;
    }

    /** No account is signed in, so there is no token to load. */
    public static void loadToken() {
    }
}
