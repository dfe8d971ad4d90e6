package report;

import support.AppLog;

/** Logs whether an editing feature succeeded (no analytics server is reachable). */
public final class FeatureReporter {
    private FeatureReporter() {
    }

    public static void reportResult(String feature, boolean success) {
        AppLog.info(feature + (success ? " succeeded" : " failed"));
    }
}
