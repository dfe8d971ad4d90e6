package tools;

import util.FileHelper;

/** ImageUtils' name for util.FileHelper, whose closeQuietly it calls. */
public final class CloseUtils extends FileHelper {
    private CloseUtils() {
    }
}
