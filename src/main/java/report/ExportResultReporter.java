package report;

import stats.ExportInfo;
import support.AppLog;

/** Logs the outcome of an export (no analytics server is reachable). */
public final class ExportResultReporter {
    private ExportResultReporter() {
    }

    public static void report(ExportInfo info, boolean success) {
        AppLog.info("export " + (success ? "succeeded" : "failed") + " code=" + info.resultCode + " format="
                + info.fileInfo + " in " + (info.endTime - info.startTime) + " ms");
    }
}
