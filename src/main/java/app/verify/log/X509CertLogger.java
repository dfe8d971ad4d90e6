package app.verify.log;

public final class X509CertLogger {

    public boolean logAvailable;

    public static final X509CertLogger INSTANCE = new X509CertLogger();

    /**
     * initialize the value of logAvailable
     */
    public X509CertLogger() {
        // Checks once whether LogAdaptor can be loaded. Each log method reaches
        // ServiceVerifyLogger, a LogAdaptor subclass, only when it can; otherwise the message is
        // dropped.
        try {
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            logAvailable = true;
        } catch (ClassNotFoundException e) {
            logAvailable = false;
        }
    }

    /**
     * output a warning log
     *
     * @param message log message
     */
    public final void logWarning(String message) {
        if (logAvailable) {
            // Warnings always go under the fixed tag X509CertUtil.
            ServiceVerifyLogger.INSTANCE.w("X509CertUtil", message);
        }
    }

    /**
     * output a info log
     *
     * @param tag     log tag
     * @param message log message
     */
    public final void logInfo(String tag, String message) {
        if (logAvailable) {
            ServiceVerifyLogger.INSTANCE.i(tag, message);
        }
    }

    /**
     * output a error log
     *
     * @param tag     log tag
     * @param message log message
     */
    public final void logError(String tag, String message) {
        if (logAvailable) {
            ServiceVerifyLogger.INSTANCE.e(tag, message);
        }
    }

    public final void logErrorWithException(String tag, String message, Exception e) {
        if (logAvailable) {
            ServiceVerifyLogger.INSTANCE.e(tag, message, e);
        }
    }
}
