package app.media;

import java.io.File;

/**
 * Checks on a media file's path before its statistics are sent.
 */
public final class AudioFileChecker {
    private AudioFileChecker() {
    }

    /** True when the path names an existing file. */
    public static boolean isValid(String path) {
        return new File(path).isFile();
    }
}
