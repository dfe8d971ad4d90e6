package app.edit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Stands for the HiAnalytics SDK's preference helper: plain shared preferences of the context the
 * SDK was started with (ContextManager); without one, reads give the default and writes are dropped.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    /** No vendor (EMUI) properties on this host. */
    public static String getSystemProperty(String key) {
        return "";
    }

    public static String readStream(java.io.InputStream in) throws java.io.IOException {
        return FileUtils.readStream(in);
    }

    public static void closeQuietly(java.io.Closeable closeable) {
        FileUtils.closeQuietly(closeable);
    }

    public static String getDisplayVersion() {
        return FileUtils.getDisplayVersion();
    }

    public static void removePref(String file, String key) {
        SharedPreferences prefs = getSharedPrefs(file);
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    public static String prefsName(Context context, String name) {
        return "hianalytics_" + name + "_" + context.getPackageName();
    }

    public static SharedPreferences getSharedPrefs(String name) {
        Object context = ContextManager.getInstance().context;
        if (!(context instanceof Context)) {
            return null;
        }
        return ((Context) context).getSharedPreferences(prefsName((Context) context, name), Context.MODE_PRIVATE);
    }

    public static HashMap getAllAsMap(SharedPreferences prefs) {
        return prefs == null ? new HashMap() : new HashMap(prefs.getAll());
    }

    public static String getString(String file, String key) {
        SharedPreferences prefs = getSharedPrefs(file);
        return prefs == null ? "" : prefs.getString(key, "");
    }

    public static void putString(String file, String key, String value) {
        SharedPreferences prefs = getSharedPrefs(file);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static long getLong(long defValue, String file, String key) {
        SharedPreferences prefs = getSharedPrefs(file);
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }

    public static void putLong(long value, String file, String key) {
        SharedPreferences prefs = getSharedPrefs(file);
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
