package app.log;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class LogUtil {

    public static final int DEFAULT_VALUE = 0;

    /** The pattern built once when the class loads. */
    public static Pattern pattern;

    /** Log-level reads left in callers; nothing sets them, so they stay 0. */
    public static int level;
    public static int logLevel;
    public static int sequence;

    /** For callers that log through an instance: the same hooks. */
    public static final Instance instance = new Instance();

    static {
        // 创建正则的 pattern
        pattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");
    }

    /**
     * Info log hook; the message is only checked, nothing is printed.
     */
    public static void logInfo(String msg) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg)) {
        }
    }

    /**
     * Error log hook; builds a masked copy of the throwable chain, nothing is printed.
     */
    public static void logError(String msg, Throwable e) {
        if (TextUtils.isEmpty(msg) && e == null) {
            return;
        }

        if (TextUtils.isEmpty(msg)) {
        }

        if (e != null) {
            // Each throwable in the chain gets its own masked copy carrying the original stack
            // trace. throwable always points at the last copy, so the next one is attached as its
            // cause and the original order is kept.
            MaskedException throwable = new MaskedException(e);
            throwable.setStackTrace(e.getStackTrace());
            throwable.setMaskedMessage(maskString(e.getMessage()));
            e = e.getCause();
            while (e != null) {
                MaskedException maskedCause = new MaskedException(e);
                maskedCause.setStackTrace(e.getStackTrace());
                maskedCause.setMaskedMessage(maskString(e.getMessage()));
                throwable.setCause(maskedCause);
                e = e.getCause();
                throwable = maskedCause;
            }
        }
    }

    /**
     * Debug log hook; the message is only checked, nothing is printed.
     */
    public static void logDebug(String msg) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg)) {
        }
    }

    /**
     * Warn log hook; the message is only checked, nothing is printed.
     */
    public static void logWarn(String msg) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg)) {
        }
    }

    // Short names and other spellings of the four hooks above, as the callers use them.
    public static void v(String msg) {
        logDebug(msg);
    }

    public static void d(String msg) {
        logDebug(msg);
    }

    public static void debug(String msg) {
        logDebug(msg);
    }

    public static void c(String msg) {
        logDebug(msg);
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void log(String tag, String msg) {
        logInfo(tag + ": " + msg);
    }

    public static void i(String msg) {
        logInfo(msg);
    }

    public static void info(String msg) {
        logInfo(msg);
    }

    public static void w(String msg) {
        logWarn(msg);
    }

    public static void warn(String msg) {
        logWarn(msg);
    }

    public static void logWarning(String msg) {
        logWarn(msg);
    }

    public static void info(String msg, boolean unused) {
        logInfo(msg);
    }

    public static void warn(String tag, String msg) {
        logWarn(tag + ": " + msg);
    }

    public static void e(String msg) {
        logError(msg, null);
    }

    public static void error(String msg) {
        logError(msg, null);
    }

    public static void error(String tag, String msg) {
        logError(tag + ": " + msg, null);
    }

    public static void logError(String msg) {
        logError(msg, null);
    }

    public static void logMessage(String msg) {
        logInfo(msg);
    }

    public static void logException(String msg, Throwable e) {
        logError(msg, e);
    }

    public static void exception(String msg, Throwable e) {
        logError(msg, e);
    }

    // Replaces every character at an even index with '*'.
    public static String maskString(String s) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }

        char[] arr = s.toCharArray();
        // For example, "secret" becomes "*e*r*t"; characters at odd positions stay readable.
        for (int i = 0; i < arr.length; i++) {
            if (i % 2 == 0) {
                arr[i] = '*';
            }
        }

        return new String(arr);
    }

    /** Instance form of the hooks, reached through {@link #instance}. */
    public static final class Instance {
        private Instance() {
        }

        public void log(String msg) {
            logDebug(msg);
        }

        public void debug(String msg) {
            logDebug(msg);
        }

        public void logInfo(String msg) {
            LogUtil.logInfo(msg);
        }

        public void info(String msg) {
            LogUtil.logInfo(msg);
        }

        public void warn(String msg) {
            logWarn(msg);
        }

        public void error(String msg) {
            logError(msg, null);
        }
    }

    /**
     * Copy of a throwable that carries a masked message and a masked cause chain.
     */
    public static final class MaskedException extends Throwable {

        private String maskedMessage;
        /**
         * This shadows Throwable's own cause. getCause reads only this field.
         */
        private Throwable cause;
        private Throwable source;

        public MaskedException(Throwable e) {
            this.source = e;
        }

        public final void setMaskedMessage(String maskedMessage) {
            this.maskedMessage = maskedMessage;
        }

        public final void setCause(MaskedException cause) {
            this.cause = cause;
        }

        @Override
        public final Throwable getCause() {
            // A self-reference is reported as no cause, so walking the chain cannot loop on this
            // node.
            return cause == this ? null : cause;
        }

        @Override
        public final String getMessage() {
            return maskedMessage;
        }

        @Override
        public final String toString() {
            // Without a source the text is empty.
            if (source == null) {
                return "";
            }

            String s = maskedMessage;
            String name = source.getClass().getName();
            if (s == null) {
                return name;
            }

            // For example, an IOException source with masked message "*o*e" gives
            // "java.io.IOException: *o*e". A message that already starts with that prefix is
            // returned as is, so it is not prefixed twice.
            return (s.startsWith(name + ": ")) ? s : (name + ": " + s);
        }
    }
}
