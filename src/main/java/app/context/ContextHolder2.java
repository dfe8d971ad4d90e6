package app.context;

import android.content.Context;

/**
 * Static holder for a Context; context is null until a caller assigns it.
 */
public final class ContextHolder2 {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
