package appconfig;

import android.content.Context;

import app.config.ProcessHelper;

/**
 * The audio editor kit's settings for model requests: context, app identity and the account's
 * access token. No account is signed in here, so the token stays empty until the app sets one.
 */
public final class ConfigHolder {
    public static final Object lock = new Object();
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public Context context;
    public ProcessHelper appInfo;
    public String accessToken = "";

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    /** Renews the access token from the account; there is no account service here. */
    public static void refresh() {
    }
}
