package app.edit;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class ConfigManager {

    public static final String[] reservedTags = {"ABTesting", "_default_config_tag"};

    public Context context;
    public final ConcurrentHashMap<String, VideoEditSettings> configs = new ConcurrentHashMap<>();

    public static final Object lock = new Object();
    public static ConfigManager instance;

    /**
     * Creates the shared instance on the first call, synchronizing on the class only while it is
     * still null.
     */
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

    /** Makes sure the shared instance exists before its settings are read. */
    public static void init() {
        getInstance();
    }

    /** Where the kits keep their files below the files folder ("" = the files folder itself). */
    public static String getRootPath() {
        return "";
    }

}
