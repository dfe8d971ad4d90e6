package app.edit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs editor work (thumbnails, pre-seek, export finish) off the calling thread. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
