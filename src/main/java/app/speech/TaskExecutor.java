/*
 * Process-wide cached thread pool, reached through SingletonHolder.INSTANCE, which the JVM creates
 * on first access. It runs the given Runnables on threads that are all named "ThreadFactory", and
 * their uncaught exceptions are only logged.
 */
package app.speech;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.log.LogUtil;

public final class TaskExecutor {

    /**
     * 单例实例
     */
    public static final class SingletonHolder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    /**
     * 线程池
     */
    public ExecutorService executor;

    public TaskExecutor() {
        executor = Executors.newCachedThreadPool(new NamedThreadFactory());
    }

    /**
     * 执行任务，线程池已关闭时重新创建
     *
     * @param task 任务
     */
    public void execute(Runnable task) {
        // A shut-down pool rejects new work, so it is replaced with a fresh pool before the task
        // is executed.
        if (executor.isShutdown()) {
            executor = Executors.newCachedThreadPool(new NamedThreadFactory());
        }
        executor.execute(task);
    }

    /**
     * 命名线程并设置异常处理
     */
    public static final class NamedThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("ThreadFactory");
            thread.setUncaughtExceptionHandler(new LogUncaughtHandler());
            return thread;
        }
    }

    /**
     * 日志输出
     */
    public static final class LogUncaughtHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable err) {
            // Only the exception message is logged, not the stack trace. The cached pool creates a
            // new worker when one is next needed.
            LogUtil.logError(new StringBuilder()
                    .append("UncaughtException Thread.name = ")
                    .append(thread.getName())
                    .append(", e = ")
                    .append(err.getMessage()).toString());
        }
    }
}
