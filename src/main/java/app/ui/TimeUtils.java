package app.ui;

import tools.DateUtils;

/** Play times as the export screen shows them (mm:ss, h:mm:ss past an hour). */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatTime(long ms) {
        return DateUtils.formatDuration(ms);
    }
}
