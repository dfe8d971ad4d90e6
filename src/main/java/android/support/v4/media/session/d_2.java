package android.support.v4.media.session;

import app.log.LogUtil;

/** Compiler-outlined log line of the analytics events (not the support library). */
public final class d_2 {
    private d_2() {
    }

    public static void d(String msg, String value) {
        LogUtil.logDebug(msg + value);
    }
}
