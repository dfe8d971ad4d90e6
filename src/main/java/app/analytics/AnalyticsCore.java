package app.analytics;

import android.os.Bundle;

/**
 * Source of the bundles the usage events fill.
 */
public final class AnalyticsCore {
    private static final AnalyticsCore INSTANCE = new AnalyticsCore();

    public static AnalyticsCore getInstance() {
        return INSTANCE;
    }

    public Bundle createBundle() {
        return new Bundle();
    }
}
