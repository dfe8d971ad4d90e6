package app.analytics3;

import android.content.Context;

/** Stands for the HiAnalytics SDK's holder of the first registered context. */
public final class ContextRegistry {
    public static volatile ContextRegistry instance;
    public static final Object lock = new Object();
    public Context context;
}
