/*
 * Creates the IP record tracker only when the AI policy is enabled and the "ai_ipsort_switch"
 * configuration value parses as true; Holder exposes one shared instance.
 */
package app.net;

import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.network.ai.AIPolicyService;
import com.huawei.hms.network.conf.api.ConfigAPI;

public final class IpSortManager {
    public final IpRecordStore ipStore = new IpRecordStore();
    /**
     * True exactly when sorter was created; otherwise sorter stays null.
     */
    public boolean isSet = false;
    public IpRecordTracker sorter;

    public IpSortManager() {
        boolean isAiEnabled = false;
        if (AIPolicyService.isAiEnable()) {
            // The configuration value is turned into a string and parsed, with false as the
            // default.
            boolean isAiIpsortEnable = StringUtils.stringToBoolean(String.valueOf(ConfigAPI.getValue("ai_ipsort_switch")), false);
            if (isAiIpsortEnable) {
                isAiEnabled = true;
            }
        }

        this.isSet = isAiEnabled;
        if (isAiEnabled) {
            this.sorter = new IpRecordTracker(this.ipStore);
        }

    }

    /**
     * The JVM builds INSTANCE on first access to Holder.
     */
    public static final class Holder {
        public static final IpSortManager INSTANCE = new IpSortManager();
    }
}
