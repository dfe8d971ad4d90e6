package app.edit;

import android.util.Log;

/** Stands for the HiAnalytics SDK's report log lines. */
public final class ReportLogger {
    private ReportLogger() {
    }

    public static void logMissingConfig() {
        Log.w("HianalyticsSDK", "no stored events to report");
    }

    public static void logCheckpoint() {
    }
}
