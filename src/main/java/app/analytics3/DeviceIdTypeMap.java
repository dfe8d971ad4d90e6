/*
 * Builds a table from y0_2 ordinals to case numbers 1, 2 and 3 for SN, IMEI and UDID; every other
 * constant stays 0.
 */
package app.analytics3;

import com.huawei.hms.hatool.y0_2;

public final class DeviceIdTypeMap {
    // Switch case index for each device id type, by ordinal.
    public static final int[] DEVICE_ID_TYPE_ORDINALS = new int[y0_2.values().length];

    static {
        // Each entry has its own guard, so a missing constant skips only that entry.
        try {
            DEVICE_ID_TYPE_ORDINALS[y0_2.SN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DEVICE_ID_TYPE_ORDINALS[y0_2.IMEI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            DEVICE_ID_TYPE_ORDINALS[y0_2.UDID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
