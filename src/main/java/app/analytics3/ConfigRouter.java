/*
 * Maps a config name to one of two ConfigModule fields; every other name, including diffprivacy
 * and preins, gives null.
 */
package app.analytics3;

public final class ConfigRouter {
    public ConfigModule maintConfig;
    public ConfigModule operConfig;

    /**
     * configName must not be null, because equals is called on it.
     */
    public final ConfigModule findConfig(String configName) {
        if (configName.equals("oper")) {
            return operConfig;
        } else if (configName.equals("maint")) {
            return maintConfig;
        } else if (configName.equals("diffprivacy")) {
            return null;
        } else if (configName.equals("preins")) {
           return null;
        }
        return null;
    }
}
