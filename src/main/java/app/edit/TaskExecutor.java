package app.edit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/** Runs editor work (thumbnails, pre-seek, export finish) off the calling thread. */
public final class TaskExecutor {
    public static final ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    private static final ExecutorService EXECUTOR = threadPool;
    /** The same pool under the name the video lane reads. */
    public static final ThreadPoolExecutor pool = threadPool;

    public static final class Holder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void submit(Runnable task) {
        execute(task);
    }
}
