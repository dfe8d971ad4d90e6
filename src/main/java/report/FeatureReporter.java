package report;

import app.log.LogUtil;

/** Logs whether an editing feature succeeded (no analytics server is reachable). */
public final class FeatureReporter {
    private FeatureReporter() {
    }

    public static void reportResult(String feature, boolean success) {
        LogUtil.info(feature + (success ? " succeeded" : " failed"));
    }
}
