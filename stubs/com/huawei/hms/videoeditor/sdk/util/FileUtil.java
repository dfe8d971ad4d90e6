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

    /** The MediaStore row for an exported video (from Android 10 on, the path is MediaStore's own). */
    public static android.content.ContentValues f(File file, int width, int height, long duration)
            throws IOException {
        android.content.ContentValues values = new android.content.ContentValues();
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            values.put(android.provider.MediaStore.MediaColumns.DATA, file.getCanonicalPath());
        } else {
            values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH,
                    android.os.Environment.DIRECTORY_MOVIES);
        }
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(android.provider.MediaStore.MediaColumns.SIZE, file.length());
        values.put(android.provider.MediaStore.MediaColumns.WIDTH, width);
        values.put(android.provider.MediaStore.MediaColumns.HEIGHT, height);
        values.put(android.provider.MediaStore.MediaColumns.DURATION, duration);
        values.put(android.provider.MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        return values;
    }

    /** Copies the app's asset folder (and its sub-folders) into dest; false if any file fails. */
    public static boolean a(android.content.Context context, String assetDir, String dest) {
        try {
            android.content.res.AssetManager assets = context.getAssets();
            String[] names = assets.list(assetDir);
            if (names == null || names.length == 0) {
                return false;
            }
            new File(dest).mkdirs();
            boolean ok = true;
            for (String name : names) {
                String child = assetDir + "/" + name;
                String[] inner = assets.list(child);
                if (inner != null && inner.length > 0) {
                    ok &= a(context, child, dest + File.separator + name);
                    continue;
                }
                try (java.io.InputStream in = assets.open(child);
                        FileOutputStream out = m(new File(dest, name))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            return ok;
        } catch (IOException e) {
            return false;
        }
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
