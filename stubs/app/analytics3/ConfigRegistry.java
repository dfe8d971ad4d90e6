package app.analytics3;

import java.util.concurrent.ConcurrentHashMap;

/** Stands for the HiAnalytics SDK's registry of config routers by tag. */
public final class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();

    public static final ConcurrentHashMap<String, ConfigRouter> routers = new ConcurrentHashMap<>();

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }
}
