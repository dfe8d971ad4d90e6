// Stand-in for the HMS audio editor SDK's context holder (HAEEditorLibraryApplication).
package com.huawei.hms.audioeditor;

import android.content.Context;

public class HAEEditorLibraryApplication {
    private static Context context;

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
