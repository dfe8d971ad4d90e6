package text;

import app.log.LogUtil;

/**
 * Tagged log lines and the StringBuilders they are built in. Lines read "tag: message" and go to
 * the app.log.LogUtil hooks.
 */
public class TextBuilder {

    protected TextBuilder() {
    }

    // StringBuilder factories.

    public static StringBuilder create(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder of(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder start(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder startWith(String s) {
        return new StringBuilder(s);
    }

    // Tagged logging.

    public static void debug(String tag, String msg) {
        LogUtil.logDebug(tag + ": " + msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.logInfo(tag + ": " + msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtil.logWarn(tag + ": " + msg);
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtil.logError(tag + ": " + msg, null);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable e) {
        LogUtil.logError(tag + ": " + msg, e);
    }

    public static void logException(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }
}
