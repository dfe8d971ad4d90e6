package app.analytics3;

import android.content.Context;

import app.edit.PrefUtils;

/** The key store's preference reads and writes, through the SDK's preference files. */
public final class SharedPrefsHelper {
    private static final String PRIVACY_FILE = "Privacy_MY";

    private SharedPrefsHelper() {
    }

    public static String getString(Context context, String file, String key) {
        return PrefUtils.getString(file, key);
    }

    public static void putString(Context context, String file, String key, String value) {
        PrefUtils.putString(file, key, value);
    }

    /** Times kept beside the privacy data; -1 when none is stored. */
    public static long getLong(Context context, String key) {
        return PrefUtils.getLong(-1L, PRIVACY_FILE, key);
    }

    public static void putLong(Context context, String key, long value) {
        PrefUtils.putLong(value, PRIVACY_FILE, key);
    }
}
