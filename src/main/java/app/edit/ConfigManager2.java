/*
 * Keeps one shared instance that looks up configuration values through AnalyticsUtil.getChannel
 * for four supported area types.
 */
package app.edit;

import android.content.Context;

import app.analytics3.AnalyticsUtil;

public final class ConfigManager2 {

    public Context context;

    public static ConfigManager2 instance;

    public static ConfigManager2 getInstance() {
        // Locks on the class object on every call, so two threads cannot create separate
        // instances.
        synchronized (ConfigManager2.class) {

            if (instance == null) {
                instance = new ConfigManager2();
            }
            return instance;
        }
    }

    public String getConfigValue(String key, String areaType) {
        String value = "";
        // Matching is case-sensitive, and a null areaType matches none of the four, so it logs a
        // warning and returns an empty string.
        if ("oper".equals(areaType) || "maint".equals(areaType) || "diffprivacy".equals(areaType) || "preins".equals(areaType)) {
            value = AnalyticsUtil.getChannel(context, key, areaType);
        } else {
            Logger2.warnUnsupported();
        }

        return value;
    }

}
