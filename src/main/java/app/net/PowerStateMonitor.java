/*
 * Singleton StateMonitor over Boolean states that takes a snapshot of the device's power limits
 * (doze, app idle, allow list, power saver, data saver) into a SystemControlState stamped with the
 * time the caller passes.
 */
package app.net;

import android.os.SystemClock;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.PowerUtils;

public final class PowerStateMonitor extends StateMonitor<Boolean> {
    public static final PowerStateMonitor INSTANCE = new PowerStateMonitor();

    @Override
    public void onStateChanged(Boolean aBoolean) {
        buildPowerState(SystemClock.elapsedRealtime());
    }

    /**
     * Each flag is read fresh through PowerUtils with the resource context, and the timestamp is
     * not read here but taken from the caller, as onStateChanged does with
     * SystemClock.elapsedRealtime().
     */
    public static SystemControlState buildPowerState(long elapsedRealtime) {
        SystemControlState state = new SystemControlState();
        state.isDozeIdleMode = PowerUtils.isDozeIdleMode(ContextHolder.getResourceContext());
        state.isAppIdleMode = PowerUtils.isAppIdleMode(ContextHolder.getResourceContext());
        state.isAllowList = PowerUtils.isWhilteList(ContextHolder.getResourceContext());
        state.isPowerSaverMode = PowerUtils.readPowerSaverMode(ContextHolder.getResourceContext());
        state.isDataSaverMode = PowerUtils.readDataSaverMode(ContextHolder.getResourceContext());
        state.sysControlTimeStamp = elapsedRealtime;
        return state;
    }
}
