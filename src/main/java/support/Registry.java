package support;

import android.content.Context;

/** The one registry of the process, kept with the application context it was first asked with. */
public final class Registry {
    private static Registry instance;
    public final Context context;

    private Registry(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized Registry get(Context context) {
        if (instance == null) {
            instance = new Registry(context);
        }
        return instance;
    }
}
