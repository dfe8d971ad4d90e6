/*
 * Runs RunnableTask jobs on pools of one thread with a bounded queue. submit wraps each task in
 * SafeRunnable and drops it without a signal if the pool rejects it. SafeRunnable swallows
 * exceptions so a failing task doesn't end the worker. NamedThreadFactory builds thread names from
 * a shared pool counter and a per-factory thread counter through d_2.e. Three shared instances are
 * created during static initialisation.
 */
package app.analytics3;

import androidx.activity.d_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor {
    public final ThreadPoolExecutor pool;

    public TaskExecutor() {
        // Up to 5000 tasks can wait; once the queue is full and the single thread is busy, execute
        // throws RejectedExecutionException.
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(5000);
        // With a core size of 0 and a maximum of 1, a worker starts on demand and at most one
        // runs, so tasks in one executor run in queue order; an idle worker ends after 60 s.
        pool = new ThreadPoolExecutor(0, 1,
                60000L, TimeUnit.MILLISECONDS,
                workQueue, new NamedThreadFactory());
    }

    public final void submit(RunnableTask task) {
        try {
            // A rejected task is dropped, and the caller gets no signal.
            pool.execute(new SafeRunnable(task));
        } catch (RejectedExecutionException e) {

        }
    }

    public static final class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable runnable) {
            this.task = runnable;
        }

        @Override
        public final void run() {
            // A null task is skipped; exceptions are swallowed, but Errors still propagate.
            if (this.task != null) {
                try {
                    this.task.run();
                } catch (Exception e) {

                }
            }
        }
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        public final ThreadGroup group;
        public final AtomicInteger threadCounter;
        public final String namePrefix;
        /**
         * Shared by every factory, unlike threadCounter, which belongs to one factory.
         */
        public static final AtomicInteger poolCounter = new AtomicInteger(1);

        public NamedThreadFactory() {
            threadCounter = new AtomicInteger(1);
            SecurityManager securityManager = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the
            // creating thread's group.
            group = securityManager != null
                    ? securityManager.getThreadGroup()
                    : Thread.currentThread().getThreadGroup();
            StringBuilder stringBuilder = new StringBuilder()
                    .append("FormalHASDK-base-");
            namePrefix = d_2.e(poolCounter, stringBuilder);
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            ThreadGroup threadgroup = group;
            StringBuilder stringBuilder = new StringBuilder()
                    .append(namePrefix);
            String s = d_2.e(threadCounter, stringBuilder);
            // A stack size of 0 leaves the choice to the VM default.
            return new Thread(threadgroup, runnable, s, 0L);
        }
    }

    // Two executors are created and dropped before the shared ones.
    static {
        new TaskExecutor();
        new TaskExecutor();
    }

    /**
     * The shared executors, each with its own single worker thread and queue.
     */
    public static final TaskExecutor backgroundExecutor = new TaskExecutor();
    public static final TaskExecutor serialExecutor = new TaskExecutor();
    public static final TaskExecutor ioExecutor = new TaskExecutor();
}
