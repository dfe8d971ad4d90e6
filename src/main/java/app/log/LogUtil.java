package app.log;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class LogUtil {

    public static final int DEFAULT_VALUE = 0;

    static {
        // 创建正则的 pattern
        Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");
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
