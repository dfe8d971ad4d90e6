package appcontext;

import android.content.Context;

/** Holds the application context for the text-to-speech kit. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    public Context context;

    public static AppContextHolder getInstance() {
        if (INSTANCE.context == null) {
            INSTANCE.context = AppContext.getContext();
        }
        return INSTANCE;
    }
}
