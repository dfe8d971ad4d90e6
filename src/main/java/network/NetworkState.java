package network;

import app.network2.NetworkMonitor;

/** Whether the device is online, under the name the separation panel uses. */
public final class NetworkState {
    private NetworkState() {
    }

    public static boolean isAvailable() {
        return NetworkMonitor.getInstance().getStrategy().isNetworkConnected();
    }
}
