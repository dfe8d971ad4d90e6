package app.parser;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/** Finds the picture a downloaded background material holds: the file itself, or the first picture in its folder. */
public final class ResultParser {
    private final String result;

    private ResultParser(String result) {
        this.result = result;
    }

    /** Null when path is blank, missing, or a folder without a picture. */
    public static ResultParser parse(String path) {
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        File file = new File(path);
        if (file.isFile()) {
            return new ResultParser(file.getPath());
        }
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        for (File child : files) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (child.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".webp"))) {
                return new ResultParser(child.getPath());
            }
        }
        return null;
    }

    public String getResult() {
        return result;
    }

    public String getValue() {
        return result;
    }

    public String getPath() {
        return result;
    }
}
