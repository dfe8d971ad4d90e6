package app.edit;

/** Stands for the HiAnalytics SDK's context holder: the context the SDK was started with. */
public final class ContextManager {
    private static final ContextManager INSTANCE = new ContextManager();

    public final Object lock = new Object();
    public Object context;

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    /** No per-type report settings are configured for the SDK here. */
    public String getEventsConfig(String appId, String eventType) {
        return "";
    }
}
