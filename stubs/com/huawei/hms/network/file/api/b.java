// Stand-in for the HMS network kit's file-transfer init (not served): it keeps the application context.
package com.huawei.hms.network.file.api;

import android.content.Context;

public final class b {
    private b() {
    }

    /** The application context given to a(). */
    public static Context e;

    public static void a(Context context) {
        e = context;
    }
}
