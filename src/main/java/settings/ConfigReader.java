package settings;

/** Reads the kit's numeric settings (system properties here); the default when unset. */
public final class ConfigReader {
    private ConfigReader() {
    }

    public static int getInt(String name, int defaultValue, boolean remote, boolean cached) {
        return Integer.getInteger(name, defaultValue);
    }
}
