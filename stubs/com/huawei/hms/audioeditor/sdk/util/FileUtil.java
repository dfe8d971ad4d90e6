// Stand-in for the HMS audio editor SDK's file helper (com.huawei.hms.audioeditor.sdk.util.FileUtil),
// the members the kit calls.
package com.huawei.hms.audioeditor.sdk.util;

import android.content.Context;

import java.io.File;

public class FileUtil {
    /** Default export folder: the external storage's Music folder. */
    public static String a = android.os.Environment.getExternalStoragePublicDirectory(
            android.os.Environment.DIRECTORY_MUSIC).getPath();

    /** The file at path. */
    public static File d(String path) {
        return new File(path);
    }

    /** The extension of path without the dot, or "" when it has none. */
    public static String e(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    /** True when the app's storage has less than 1 MB free (or there is no context). */
    public static boolean i(Context context) {
        return context == null || context.getFilesDir().getUsableSpace() < 1024L * 1024L;
    }

    /** The text of file (UTF-8). */
    public static String readFile(File file) throws java.io.IOException {
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Lets the media library know of the file saved at path. */
    public static void j(Context context, String path) {
        android.media.MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
    }

    /** Deletes the file at path. */
    public static boolean c(Context context, String path) {
        return new File(path).delete();
    }

    /** Deletes the folder at path with what it holds. */
    public static boolean b(Context context, String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    b(context, child.getPath());
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
