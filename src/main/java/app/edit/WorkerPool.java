/*
 * Holds one shared static ThreadPool, built with the argument 1 when the class loads.
 */
package app.edit;

import app.concurrent.ThreadPool;

public final class WorkerPool {
    public static final ThreadPool executor;
    static {
        Runtime.getRuntime().availableProcessors();
        executor = new ThreadPool(1);
    }
}
