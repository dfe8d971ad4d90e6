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
