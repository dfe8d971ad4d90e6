package app.report;

import support.AppLog;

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
        AppLog.logInfo("task report: result " + state.resultCode + ", source " + state.sourceType);
    }
}
