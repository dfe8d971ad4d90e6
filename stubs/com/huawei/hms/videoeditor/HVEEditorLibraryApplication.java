// Stands in for the HMS video editor SDK, which is not served: the SDK's hold on the app's context,
// given to it by the editing screen.
package com.huawei.hms.videoeditor;

import android.content.Context;

import app.config.ConfigManager;

public final class HVEEditorLibraryApplication {
    private static Context context;
    /** The SDK's settings and the names it resolved at start-up (set by app.startup.AppInitializer). */
    public settings.EditorSettings a;
    public static String c;
    public static String d;

    private HVEEditorLibraryApplication() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context app) {
        context = app.getApplicationContext();
        // The kit's own settings (material paths, server requests) read the same context.
        ConfigManager.getInstance().context = context;
    }
}
