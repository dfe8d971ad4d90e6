package app.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The editor kit's settings for server requests: the context, the app's identity and the extra
 * headers every request carries.
 */
public final class ConfigManager {
    public static final Object LOCK = new Object();
    private static volatile ConfigManager instance;

    public Context context;
    public ProcessHelper processHelper;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /** Extra headers (the account token); none here, as no account is signed in. */
    public static Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
