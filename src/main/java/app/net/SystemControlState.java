/*
 * Mutable holder of system power and data control flags with a timestamp; callers set the public
 * fields directly, and toString prints them.
 */
package app.net;

public final class SystemControlState {

    public boolean isDozeIdleMode;
    public boolean isAppIdleMode;
    public boolean isAllowList;
    /**
     * An int rather than a boolean, like isDataSaverMode; no meaning is given to its values here.
     */
    public int isPowerSaverMode;
    public int isDataSaverMode;
    public long sysControlTimeStamp;
    public int sysControlMode = 0;
    public int controlPolicyMode = 0;

    @Override
    public String toString() {
        // The label reads SystemControlImpl, and hwControlMode and isFreeze are printed as the
        // constants 0 and false, since no fields hold them.
        return "SystemControlImpl{" +
                "isDozeIdleMode=" + isDozeIdleMode +
                ", isAppIdleMode=" + isAppIdleMode +
                ", isAllowList=" + isAllowList +
                ", isPowerSaverMode=" + isPowerSaverMode +
                ", isDataSaverMode=" + isDataSaverMode +
                ", sysControlTimeStamp=" + sysControlTimeStamp +
                ", sysControlMode=" + sysControlMode +
                ", controlPolicyMode=" + controlPolicyMode +
                ", hwControlMode=" + 0 +
                ", isFreeze=" + false +
                '}';
    }
}
