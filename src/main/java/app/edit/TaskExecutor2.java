package app.edit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** One background thread that runs posted tasks in order. */
public final class TaskExecutor2 {
    public static final TaskExecutor2 instance = new TaskExecutor2();

    public final ExecutorService executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(1000));

    /** Runs a task and keeps its failure from ending the worker. */
    public static final class TaskRunnable implements Runnable {
        private final Task task;

        public TaskRunnable(Task task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (RuntimeException e) {
                Logger2.onFailure();
            }
        }
    }
}
