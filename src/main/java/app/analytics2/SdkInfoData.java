/*
 * Analytics data record that starts with a fixed sdk_version entry.
 */
package app.analytics2;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public final class SdkInfoData extends HianalyticsBaseData {
    public SdkInfoData() {
        put("sdk_version", "5.0.10.302");
    }
}
