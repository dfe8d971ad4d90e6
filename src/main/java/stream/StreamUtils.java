package stream;

/** The stream helpers under another import name; everything is in util.FileHelper. */
public final class StreamUtils extends util.FileHelper {
    private StreamUtils() {
    }
}
