package app.edit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/** Runs editor work (thumbnails, pre-seek, export finish) off the calling thread. */
public final class TaskExecutor {
    public static final ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    private static final ExecutorService EXECUTOR = threadPool;

    public static final class Holder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
