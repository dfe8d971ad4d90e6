package com.huawei.hms.videoeditor.sdk.p;

/** Stands for the HiAnalytics SDK's device id kinds; the report task switches on their order. */
public enum fd_2 {
    IMEI,
    UDID,
    SN,
    EMPTY
}
