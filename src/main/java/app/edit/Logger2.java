package app.edit;

import android.util.Log;

/** Warning lines of the helpers that fail quietly (task queue, files, checks). */
public final class Logger2 {
    private static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void onFailure() {
        Log.w(TAG, "operation failed");
    }

    public static void onUnavailable() {
        Log.w(TAG, "no executor, task dropped");
    }

    public static void onDeleteFailure() {
        Log.w(TAG, "file not deleted");
    }

    public static void debug() {
    }

    public static void info() {
    }

    public static void notice() {
    }

    public static void verbose() {
    }

    public static void warning() {
        Log.w(TAG, "analytics check failed");
    }

    public static void error() {
        Log.e(TAG, "analytics error");
    }

    public static void failure() {
        Log.e(TAG, "analytics parameters too large");
    }

    public static void warnUnsupported() {
        Log.w(TAG, "unsupported area type");
    }

    public static void warnLog(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void errorLog(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void warn() {
        Log.w(TAG, "analytics warning");
    }

    public static void warnTagged(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logException() {
        Log.e(TAG, "analytics exception");
    }

    public static void d() {
        Log.w(TAG, "cache file not deleted");
    }

    public static void logAccess() {
        Log.w(TAG, "file access failed");
    }

    public static void logInvalidArgs() {
        Log.w(TAG, "invalid arguments");
    }
}
