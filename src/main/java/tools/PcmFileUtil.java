package tools;

import java.io.File;

/** Removes recorded PCM/WAV files. */
public final class PcmFileUtil {

    private PcmFileUtil() {
    }

    /** Deletes the file if it exists; true when it is gone afterwards. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        return file.delete();
    }
}
