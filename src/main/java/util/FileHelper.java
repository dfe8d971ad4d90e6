package util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import app.log.LogUtil;

/** File helpers that log failures instead of throwing. */
public class FileHelper extends StringUtils {

    protected FileHelper() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtil.logError("close failed", e);
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /** Replaces the file's content with text in UTF-8; false when it can't be written. */
    public static boolean writeString(File file, String text) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
            writer.write(text == null ? "" : text);
            return true;
        } catch (IOException e) {
            LogUtil.logError("writeString failed", e);
            return false;
        } finally {
            closeQuietly(writer);
        }
    }
}
