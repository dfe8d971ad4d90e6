package app.log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Which media files the editor can take, by file extension. */
public final class MediaTypeUtil {
    private static final Set<String> SUPPORTED = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "bmp", "webp", "heic", "heif", "mp4", "3gp", "mkv", "mov", "webm"));

    private MediaTypeUtil() {
    }

    public static boolean isSupported(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        return SUPPORTED.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }
}
