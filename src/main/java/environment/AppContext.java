package environment;

import android.content.Context;

/** The application context, under the name the audio kit's requests use. */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return appcontext.AppContext.getContext();
    }
}
