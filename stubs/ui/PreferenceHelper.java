// Stands for the video editor kit's preference helper (not in this repository): values kept in the kit's own
// shared preferences.
package ui;

import android.content.Context;

public final class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();
    static final String NAME = "video_editor_ui";

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
