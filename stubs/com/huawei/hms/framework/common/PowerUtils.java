// Stand-in for HMS framework-common PowerUtils (not served): each flag read from the system services;
// saver modes as ints (power saver 1 on, 0 off; data saver as ConnectivityManager's restrict status,
// 0 unknown).
package com.huawei.hms.framework.common;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.PowerManager;

public final class PowerUtils {
    private PowerUtils() {
    }

    private static PowerManager power(Context context) {
        return context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    public static boolean isDozeIdleMode(Context context) {
        PowerManager pm = power(context);
        return pm != null && Build.VERSION.SDK_INT >= 23 && pm.isDeviceIdleMode();
    }

    public static boolean isAppIdleMode(Context context) {
        if (context == null || Build.VERSION.SDK_INT < 23) {
            return false;
        }
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        return usm != null && usm.isAppInactive(context.getPackageName());
    }

    public static boolean isWhilteList(Context context) {
        PowerManager pm = power(context);
        return pm != null && Build.VERSION.SDK_INT >= 23 && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static int readPowerSaverMode(Context context) {
        PowerManager pm = power(context);
        return pm != null && pm.isPowerSaveMode() ? 1 : 0;
    }

    public static int readDataSaverMode(Context context) {
        if (context == null || Build.VERSION.SDK_INT < 24) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? 0 : cm.getRestrictBackgroundStatus();
    }
}
