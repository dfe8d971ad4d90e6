/*
 * Creates pool threads whose names share a prefix chosen by priority. Each thread is non-daemon
 * and logs its uncaught exceptions through LoggingExceptionHandler.
 */
package util;

import androidx.activity.d_2;

import com.google.common.primitives.a_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        StringBuilder sb = new StringBuilder();
        sb.append(namePrefix);
        // The thread name comes from d_2.e applied to the counter, which starts at 1, and the
        // prefix builder.
        Thread thread = new Thread(runnable, d_2.e(threadNumber, sb));
        // Threads are forced to be non-daemon even if they inherit daemon status from the creating
        // thread.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        thread.setUncaughtExceptionHandler(new LoggingExceptionHandler());
        return thread;
    }

    /**
     * A value of 10 gives "x-emrg-def-", 1 gives "x-back-def-", and any other value gives
     * "x-norm-def-".
     */
    public NamedThreadFactory(int i) {
        StringBuilder r = a_2.v("x-");
        String str;
        if (i == 10) {
            str = "emrg";
        } else if (i == 1) {
            str = "back";
        } else {
            str = "norm";
        }
        r.append(str);
        r.append("-");
        r.append("def");
        r.append("-");
        namePrefix = r.toString();
    }
}
