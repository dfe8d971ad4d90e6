package analytics2;

public final class Settings2 {

    public boolean enabled;
    public boolean debugEnabled;
    public String serviceUrl;
    public long lastTime;
    public long interval;
    /** When the material page was opened, asked and refreshed, and the content it showed first. */
    public long startTime;
    public long requestTime;
    public long refreshTime;
    public String contentId;

    /**
     * The holder class creates the single shared Settings2 on first access.
     */
    public static final class InstanceHolder {
        public static final Settings2 INSTANCE = new Settings2();
        public static final Settings2 instance = INSTANCE;
    }

    /** The same instance under the name the material events use. */
    public static final class Holder {
        public static final Settings2 INSTANCE = InstanceHolder.INSTANCE;
        public static final Settings2 instance = INSTANCE;
    }

}
