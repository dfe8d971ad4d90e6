package report;

import stats.ExportInfo;
import app.log.LogUtil;

/** Logs the outcome of an export (no analytics server is reachable). */
public final class ExportResultReporter {
    private ExportResultReporter() {
    }

    public static void report(ExportInfo info, boolean success) {
        LogUtil.info("export " + (success ? "succeeded" : "failed") + " code=" + info.resultCode + " format="
                + info.fileInfo + " in " + (info.endTime - info.startTime) + " ms");
    }
}
