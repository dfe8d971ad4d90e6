// Stand-in for the HMS video editor SDK's FileUtil (not served): only the file helpers the app calls.
package com.huawei.hms.videoeditor.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtil {
    private FileUtil() {
    }

    /** Opens a file for reading. */
    public static FileInputStream l(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /** Opens a file for writing, making its folder first. */
    public static FileOutputStream m(File file) throws FileNotFoundException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return new FileOutputStream(file);
    }

    /** A material key: hex text to bytes. */
    public static byte[] j(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The whole text of a file; null when it can't be read (callers call it outside try). */
    public static String o(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** A saved thumbnail as a bitmap, null when unreadable. */
    public static android.graphics.Bitmap g(String path) {
        return android.graphics.BitmapFactory.decodeFile(path);
    }

    /** Duration of a media file (µs), 0 when unknown. */
    public static long i(String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0L : Long.parseLong(ms) * 1000L;
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing held
            }
        }
    }

    /** Writes a thumbnail cache index as JSON to folder/file_db. */
    public static void p(Object index, String folder) {
        try (FileOutputStream out = m(new File(folder, "file_db"))) {
            out.write(new com.google.gson.Gson().toJson(index).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.w("FileUtil", "write file_db failed: " + e.getMessage());
        }
    }
}
