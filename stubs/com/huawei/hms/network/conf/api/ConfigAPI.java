// Stand-in for the HMS network kit's remote configuration (not served): no switch is set.
package com.huawei.hms.network.conf.api;

public final class ConfigAPI {
    private ConfigAPI() {
    }

    public static Object getValue(String key) {
        return null;
    }
}
