/*
 * Supplies a shared lock object, a cache file name built from a fixed prefix and the package name,
 * and a depth-first recursive directory delete.
 */
package app.edit;

import android.content.Context;

import java.io.File;

public final class CacheFileUtils {

    public static final Object lock = new Object();

    public static String getCacheFileName(Context context) {
        return androidx.appcompat.view.a_2.c("hianalytics_cached_v2_", context.getPackageName());
    }

    /**
     * Returns false without deleting when the path is missing, is not a directory, or lists as
     * null or empty. Otherwise it removes children depth-first and returns whether the directory
     * itself was deleted. A failed file delete is only reported, and the loop continues.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        for (File child : files) {
            if (child.isFile()) {
                if (!child.delete()) {
                    StringBuilder message = com.google.common.primitives.a_2.v("delete file failed : ");
                    message.append(child.getName());
                    Logger2.d();
                }
            } else if (child.isDirectory()) {
                // An empty subdirectory returns false without being deleted, so it is deleted here.
                if (!deleteRecursively(child)) {
                    child.delete();
                }
            }
        }
        return file.delete();
    }

}
