// Stand-in for the HMS network kit's file-transfer init (not served): there is nothing to set up.
package com.huawei.hms.network.file.api;

import android.content.Context;

public final class b {
    private b() {
    }

    public static void a(Context context) {
    }
}
