/*
 * A thread pool that inspects each finished FutureTask after it runs and logs cancellations as
 * warnings. For other failures it builds a message from the pool tag and the failure's stack
 * trace.
 */
package util;

import com.google.common.primitives.a_2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.log.LogUtil;

public final class LoggingThreadPoolExecutor extends ThreadPoolExecutor {

    public final String groupName;

    /**
     * The keep-alive is fixed at 30 in the given unit. groupName is always null here, so the tag
     * reads "GROUP_THREAD_POOLS:null".
     */
    public LoggingThreadPoolExecutor(int i, int i2, TimeUnit timeUnit, LinkedBlockingQueue<Runnable> linkedBlockingQueue, NamedThreadFactory namedThreadFactory) {
        super(i, i2, 30, timeUnit, linkedBlockingQueue, namedThreadFactory);
        this.groupName = null;
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable th) {
        StringBuilder sb;
        String stackTraceString;
        String str = a_2.v("GROUP_THREAD_POOLS:").append(groupName).toString();
        // Only FutureTasks with no throwable passed in are inspected, because a FutureTask
        // captures its own exception rather than rethrowing it. Since the task has already
        // finished, get() returns without blocking.
        if (th == null && (runnable instanceof FutureTask)) {
            try {
                ((FutureTask) runnable).get();
                return;
            } catch (CancellationException e) {
                StringBuilder v = new StringBuilder();
                v.append(str);
                v.append(":");
                v.append(e);
                LogUtil.logWarn(v.toString());
                return;
            } catch (ExecutionException e2) {
                // A failure without a cause is ignored. A cancellation inside the cause gets a
                // one-line warning, and any other cause has its stack trace taken.
                Throwable cause = e2.getCause();
                if (cause == null) {
                    return;
                }
                if (cause instanceof CancellationException) {
                    StringBuilder v3 = new StringBuilder();
                    v3.append(str);
                    v3.append(":");
                    v3.append(cause);
                    LogUtil.logWarn(v3.toString());
                    return;
                }
                sb = a_2.y(str, ":");
                stackTraceString = ThreadUtils.getStackTraceString(cause);
            } catch (InterruptedException e3) {
                // Restores the interrupt flag so the worker thread can still see that it was
                // interrupted.
                Thread.currentThread().interrupt();
                return;
            } catch (Throwable th2) {
                if (th2 instanceof CancellationException) {
                    StringBuilder v6 = new StringBuilder();
                    v6.append(str);
                    v6.append(":");
                    v6.append(th2);
                    LogUtil.logWarn(v6.toString());
                    return;
                }
                sb = a_2.y(str, ":");
                stackTraceString = ThreadUtils.getStackTraceString(th2);
            }
            // Reached only for non-cancellation failures, with sb holding the tag and a colon.
            a_2.z(sb, stackTraceString);
        }
    }

}
