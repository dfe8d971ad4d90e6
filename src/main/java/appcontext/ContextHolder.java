package appcontext;

import android.content.Context;

/** The application context as the speech synthesizer reads it. */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    public Context context;

    public static ContextHolder getInstance() {
        if (INSTANCE.context == null) {
            INSTANCE.context = AppContext.getContext();
        }
        return INSTANCE;
    }
}
