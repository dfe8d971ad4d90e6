package app.analytics3;

import android.content.Context;

/** Stands for the HiAnalytics SDK's cached application context. */
public final class ContextCache {
    private static final ContextCache INSTANCE = new ContextCache();
    public Context context;

    public static ContextCache getInstance() {
        return INSTANCE;
    }
}
