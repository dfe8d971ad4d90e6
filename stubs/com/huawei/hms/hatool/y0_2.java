/* Stands for the HiAnalytics SDK's device id types (com.huawei.hms.hatool), which can't be had. */
package com.huawei.hms.hatool;

public enum y0_2 {
    SN, IMEI, UDID
}
