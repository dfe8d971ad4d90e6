/*
 * Keeps one SharedPreferences wrapper per file name in a shared static map, so repeated
 * getInstance calls with the same name return the same object. An empty name selects the default
 * shared preferences; any other name opens that file with mode 0 (private). Long reads fall back
 * to -1 when the key is absent or the read throws. Writes are applied asynchronously.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import app.utils.AppUtils;

import java.util.HashMap;

public final class PreferenceCache
{
    public static volatile HashMap instances = new HashMap();
    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;

    public PreferenceCache(final String str)
    {
        SharedPreferences sharedPreferences;
        if (AppUtils.isEmpty(str)) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HVEEditorLibraryApplication.getContext());
        } else {
            sharedPreferences = HVEEditorLibraryApplication.getContext().getSharedPreferences(str, 0);
        }
        prefs = sharedPreferences;
        editor = prefs.edit();
    }

    /**
     * The map lookup, the insertion and the final get all run under the class lock, so two callers
     * with the same name share one instance.
     */
    public static synchronized PreferenceCache getInstance(final String s)
    {
        if (instances.get(s) == null) {
            synchronized (PreferenceCache.class) {
                if (instances.get(s) == null) {
                    instances.put(s, new PreferenceCache(s));
                }
            }
        }
        return (PreferenceCache) instances.get(s);
    }

    public final long getLong(String key)
    {
        try {
            // -1 doubles as the missing-value default, so a stored -1 cannot be told apart from an
            // absent key.
            return prefs.getLong(key, -1L);
        }
        catch (Exception ignore) {

        }
        com.google.common.primitives.a_2.t("get long value failed, key=", key);
        return -1L;
    }

    /**
     * Takes the value first and the key second. apply() writes in the background and reports no
     * failure.
     */
    public final void putLong(long n, String s)
    {
        editor.putLong(s, n).apply();
    }

}
