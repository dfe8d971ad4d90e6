package tools;

import android.content.Context;

import java.io.File;

/** Removes recorded PCM/WAV files; getRootDir is the audio editor's folder. */
public final class PcmFileUtil {

    /** The audio editor's folder under the app's files. */
    public static final String BASE_PATH = "/AudioEdit";

    private PcmFileUtil() {
    }

    public static String getRootDir(Context context) {
        return context.getFilesDir().getPath() + "/AudioEdit";
    }

    /** Deletes the file if it exists; true when it is gone afterwards. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        return file.delete();
    }
}
