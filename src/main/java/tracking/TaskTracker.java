package tracking;

import java.util.concurrent.ConcurrentHashMap;

import stats.TaskStats;

/** Per-task stats, kept while tracking is enabled. */
public final class TaskTracker {
    public volatile boolean enabled = true;
    public final ConcurrentHashMap<String, TaskStats> statsMap = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final TaskTracker INSTANCE = new TaskTracker();
    }
}
