package util;

import java.util.Locale;

/** Media times in milliseconds as clock text: "mm:ss", or "HH:mm:ss" with hours. */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(long millis) {
        return format(millis, false);
    }

    /** With withHours the hours are always shown; otherwise minutes go past 59. Negative is 0. */
    public static String format(long millis, boolean withHours) {
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long seconds = totalSeconds % 60L;
        if (withHours) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", totalSeconds / 3600L, totalSeconds / 60L % 60L, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", totalSeconds / 60L, seconds);
    }
}
