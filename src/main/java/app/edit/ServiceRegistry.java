/*
 * Lazily created singleton that holds an AppInfo cache, alongside a static concurrent map from
 * name to ConfigHolder shared across the class. findService returns null for a name that has no
 * entry.
 */
package app.edit;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {

    public final AppInfo cache;
    public static final ConcurrentHashMap<String, ConfigHolder> services = new ConcurrentHashMap<>();

    public static ServiceRegistry instance;

    public ServiceRegistry() {
        this.cache = new AppInfo();
    }

    public static ConfigHolder findService(String str) {
        return (ConfigHolder) services.get(str);
    }

    public static ServiceRegistry getInstance() {
        if (instance == null) {
            // The second check inside the class lock stops two threads that both saw null from
            // each creating an instance.
            synchronized (ServiceRegistry.class) {
                if (instance == null) {
                    instance = new ServiceRegistry();
                }
            }
        }
        return instance;
    }

    public final AppInfo getCache() {
        return this.cache;
    }
}
