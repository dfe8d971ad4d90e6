package checks;

import java.io.File;

/** Checks on export paths. */
public final class AudioFileChecker {
    private AudioFileChecker() {
    }

    /** True when path names an existing directory. */
    public static boolean isValidDirectory(String path) {
        return path != null && new File(path).isDirectory();
    }
}
