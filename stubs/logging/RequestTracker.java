package logging;

import android.util.Log;

/** Stands for the HiAnalytics SDK's log writer: lines go to logcat under "HiAnalyticsSDK". */
public final class RequestTracker {
    public final int minLevel;

    public RequestTracker(int minLevel) {
        this.minLevel = minLevel;
    }

    public void write(String message, int level) {
        if (level >= minLevel) {
            Log.println(level, "HiAnalyticsSDK", message);
        }
    }
}
