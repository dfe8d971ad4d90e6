package app.edit;

import android.util.Log;

/** Warning lines of the analytics services. */
public final class DiagnosticHelper {
    private DiagnosticHelper() {
    }

    public static void g(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void d() {
    }

    public static void logDebug() {
    }

    public static void logVerbose() {
    }

    public static void flushLog() {
    }

    public static void logWarn() {
        Log.w("HianalyticsSDK", "report step failed");
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void f() {
        Log.w("HianalyticsSDK", "report skipped: sent less than 30 s ago");
    }

    public static void h() {
        Log.w("HianalyticsSDK", "no ACCESS_NETWORK_STATE permission");
    }

    public static void reportError() {
        Log.e("HianalyticsSDK", "device info to JSON failed");
    }
}
