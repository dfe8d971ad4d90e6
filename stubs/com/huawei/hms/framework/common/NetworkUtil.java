// Stand-in for HMS framework-common NetworkUtil (not served): the LTE readings of the phone's signal
// strength, keyed lteDbm, lteRsrp, lteRsrq, lteRssnr, lteCqi, lteRssi; empty when there is none.
package com.huawei.hms.framework.common;

import android.content.Context;
import android.os.Build;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static Map<String, Integer> getLteSignalInfo(Context context) {
        Map<String, Integer> values = new HashMap<>();
        if (context == null || Build.VERSION.SDK_INT < 29) {
            return values;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        SignalStrength strength = tm == null ? null : tm.getSignalStrength();
        List<CellSignalStrengthLte> lte = strength == null ? null : strength.getCellSignalStrengths(CellSignalStrengthLte.class);
        if (lte == null || lte.isEmpty()) {
            return values;
        }
        CellSignalStrengthLte cell = lte.get(0);
        values.put("lteDbm", cell.getDbm());
        values.put("lteRsrp", cell.getRsrp());
        values.put("lteRsrq", cell.getRsrq());
        values.put("lteRssnr", cell.getRssnr());
        values.put("lteCqi", cell.getCqi());
        values.put("lteRssi", cell.getRssi());
        return values;
    }
}
