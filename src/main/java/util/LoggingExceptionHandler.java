package util;

import app.log.LogUtil;

public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // Only a fixed line is logged. The thread and the throwable are not.
        LogUtil.logInfo("uncaughtException");
    }
}
