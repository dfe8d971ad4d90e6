package app.analytics3;

import android.content.Context;

/** Stands for the HiAnalytics SDK's instance that owns the sender's context. */
public final class AnalyticsInstance {
    private static final AnalyticsInstance INSTANCE = new AnalyticsInstance();
    public final Object lock = new Object();
    public Context context;

    public static AnalyticsInstance getInstance() {
        return INSTANCE;
    }
}
