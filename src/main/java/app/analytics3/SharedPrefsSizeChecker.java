/*
 * Checks whether a shared-preferences XML file has grown past a byte limit.
 */
package app.analytics3;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.view.a_2;

import java.io.File;

public final class SharedPrefsSizeChecker {
    @SuppressLint("DefaultLocale")
    public static boolean isOverSizeLimit(Context context, String prefKey, int limitedSize) {
        final String shareDir = "../shared_prefs/";
        final String name = app.edit.FileUtils.prefsName(context, prefKey) + ".xml";
        // The path goes from the files directory up into shared_prefs through a_2.c; a file that
        // doesn't exist has length 0.
        long fileLen = new File(context.getFilesDir(), a_2.c(shareDir, name)).length();
        // The test is strictly greater, so a file exactly at the limit returns false.
        if (fileLen > (long) limitedSize) {
            String.format(
                    "reach local file limited size - file len: %d limitedSize: %d",
                    fileLen, limitedSize);
            return true;
        } else {
            return false;
        }
    }
}
