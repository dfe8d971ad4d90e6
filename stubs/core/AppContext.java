package core;

import android.content.Context;

/** Stands for the HMS network kit's context holder; no context unless a caller sets one. */
public final class AppContext {
    public static Context context;
    public static String defaultFilesPath = "";
}
