package stats;

import android.content.Context;

/** The "ai_dubbing" preference: whether the next report is for the base model. */
public final class DubbingSettings {
    private static final DubbingSettings INSTANCE = new DubbingSettings();

    public static DubbingSettings getInstance() {
        return INSTANCE;
    }

    public static void setFlag(Context context, Boolean flag) {
        context.getSharedPreferences("ai_dubbing", 0).edit().putBoolean("ai_dubbing", flag).apply();
    }
}
