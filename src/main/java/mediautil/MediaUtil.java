package mediautil;

import java.util.Locale;

public final class MediaUtil {
    private MediaUtil() {
    }

    /** Formats with the root locale, so digits stay ASCII whatever the device language. */
    public static String format(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }
}
