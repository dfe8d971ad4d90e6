/*
 * Holds signal readings for Wi-Fi and LTE. The caller sets the Wi-Fi strength and the timestamp as
 * public fields. The LTE values come from one map taken from NetworkUtil at construction, and each
 * LTE getter looks up its own key in that map through getSignalValue.
 */
package app.net;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.NetworkUtil;

import java.util.Map;

public final class SignalInfo implements SignalSource {

    public int wifiStrength;

    public long timestamp;

    public final Map<String, Integer> lteSignals;

    /**
     * The map is read only once, here, so later LTE getters report the signal as it was at
     * construction, not at the time of the call.
     */
    public SignalInfo() {
        lteSignals = NetworkUtil.getLteSignalInfo(ContextHolder.getResourceContext());
    }

    @Override
    public int getWifiSignalStrength() {
        return wifiStrength;
    }

    @Override
    public long getSignalTimeStamp() {
        return timestamp;
    }

    @Override
    public int getMobileSignalStrength() {
        return getSignalValue("lteDbm");
    }

    @Override
    public int getLteRssi() {
        return getSignalValue("lteRssi");
    }

    @Override
    public int getLteRsrq() {
        return getSignalValue("lteRsrq");
    }

    @Override
    public int getLteRsrp() {
        return getSignalValue("lteRsrp");
    }

    @Override
    public int getLteRssnr() {
        return getSignalValue("lteRssnr");
    }

    @Override
    public int getLteCqi() {
        return getSignalValue("lteCqi");
    }

    /**
     * Integer.MAX_VALUE marks a missing reading; it is returned when the map is null or lacks the
     * key. For example, getLteCqi() with no "lteCqi" entry gives 2147483647, so callers must check
     * for this value before using a reading.
     */
    public int getSignalValue(String signalName) {
        if (lteSignals == null) {
            return Integer.MAX_VALUE;
        }

        Integer value = lteSignals.get(signalName);
        // A key mapped to null also gives the sentinel here, and the value is not unboxed, which
        // would throw NullPointerException.
        return value != null ? value : Integer.MAX_VALUE;
    }

    @Override
    public String toString() {
        // All values come through the getters, so absent LTE readings print as 2147483647.
        return "SignalInfoImpl{"
                + "wifiSignalStrength="
                + wifiStrength
                + ", signalTimeStamp="
                + timestamp
                + ", MobileSignalStrength="
                + getMobileSignalStrength()
                + ", LteRsrq="
                + getLteRsrq()
                + ", LteRssi="
                + getLteRssi()
                + ", LteRssnr="
                + getLteRssnr()
                + ", LteRsrp="
                + getLteRsrp()
                + ", LteCqi="
                + getLteCqi()
                + '}';
    }
}
