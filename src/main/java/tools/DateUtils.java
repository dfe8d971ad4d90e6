/*
 * Static time helpers: shared date patterns, a file name stamped with the current time to the
 * millisecond, the gap between a timestamp and a truncated form of now, and a signed duration
 * text.
 */
package tools;

import android.annotation.SuppressLint;

import app.render.gl2.GlUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtils {
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static int getTimeDifference(long currentTime) {
        int spaceTime;
        try {
            String nowTime = GlUtil.timeToString(System.currentTimeMillis());
            // Only the first 10 characters of the formatted time are kept before parsing them
            // back, so the reference point depends on what GlUtil's format puts there; any
            // exception returns -1.
            String historyTime = nowTime.length() > 10 ? nowTime.substring(0, 10) : nowTime;
            long tmp_first = GlUtil.stringToTime(historyTime);
            spaceTime = (int) Math.abs(tmp_first - currentTime);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        return spaceTime;
    }

    public static String createFileName(String prefix) {
        long millis = System.currentTimeMillis();
        return prefix + (fileNameFormat.format(millis));
    }

    public static String formatDuration(long durationMs) {
        String symbol = "";
        if (durationMs < 0) {
            symbol = "-";
        }
        long duration = Math.abs(durationMs);
        long seconds = duration / 1000 % 60;
        long minutes = duration / (1000 * 60) % 60;
        long hours = duration / (1000 * 60 * 60);
        // Hours appear only when non-zero: -3723000 ms gives "-1:02:03", while 65000 ms gives
        // "01:05".
        return hours > 0
                ? String.format(Locale.getDefault(), "%s%d:%02d:%02d", symbol, hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%s%02d:%02d", symbol, minutes, seconds);
    }
}
