package settings;

/** The separation-tips reminder settings; one instance per process. */
public final class TipsSettings {

    private static final TipsSettings INSTANCE = new TipsSettings();

    private TipsSettings() {
    }

    public static TipsSettings getInstance() {
        return INSTANCE;
    }
}
