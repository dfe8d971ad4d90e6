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

    /** True when the file can be read and holds no audio track. */
    public static boolean hasNoAudioTrack(String path) {
        android.media.MediaExtractor extractor = new android.media.MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(android.media.MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    return false;
                }
            }
            return true;
        } catch (java.io.IOException | RuntimeException e) {
            return false;
        } finally {
            extractor.release();
        }
    }

    /** The same check under the name the video lane uses. */
    public static boolean exists(String path) {
        return isValid(path);
    }
}
