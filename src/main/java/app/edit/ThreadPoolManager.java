package app.edit;

import java.util.concurrent.ThreadPoolExecutor;

import app.concurrent.ThreadPool;

/** The editor's shared background pool (sample-time scans and other decoder work). */
public final class ThreadPoolManager {
    public static final ThreadPoolExecutor executor = new ThreadPool(4);

    private ThreadPoolManager() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static final class Holder {
        public static final ThreadPoolManager instance = new ThreadPoolManager();
    }
}
