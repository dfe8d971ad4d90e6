package app.net;

/** Signal readings of the current network; Integer.MAX_VALUE where a reading is unavailable. */
public interface SignalSource {
    int getWifiSignalStrength();

    long getSignalTimeStamp();

    int getMobileSignalStrength();

    int getLteRssi();

    int getLteRsrq();

    int getLteRsrp();

    int getLteRssnr();

    int getLteCqi();
}
