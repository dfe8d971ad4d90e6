// Stand-in for HMS framework-common ContextHolder: holds the application context the network pieces read.
package com.huawei.hms.framework.common;

import android.content.Context;

public class ContextHolder {
    private static Context appContext;
    private static Context resourceContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getResourceContext() {
        return resourceContext != null ? resourceContext : appContext;
    }

    public static void setResourceContext(Context context) {
        resourceContext = context;
    }
}
