package util;

import app.log.LogUtil;

public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // The thread's name and the throwable, with its stack trace, are logged.
        LogUtil.logError("uncaughtException in " + thread.getName(), th);
    }
}
