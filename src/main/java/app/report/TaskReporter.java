package app.report;

import app.log.LogUtil;

/** The end of a cloud task for analytics; the analytics switch is off, so it is only logged. */
public final class TaskReporter {
    private TaskReporter() {
    }

    /** What one cloud task ended with: result code ("2" failed), end time and source type. */
    public static final class TaskState {
        public String resultCode;
        public long endTime;
        public String sourceType;
    }

    public static void report(TaskState state, boolean realtime) {
        LogUtil.logInfo("task report: result " + state.resultCode + ", source " + state.sourceType);
    }
}
