package app.lifecycle;

import android.util.Log;

/** Error lines of the editor helpers; logLevel is the lowest level written. */
public final class ErrorLogger {
    public static int logLevel = Log.INFO;

    private ErrorLogger() {
    }

    public static void log(String msg) {
        Log.e("ErrorLogger", msg);
    }
}
