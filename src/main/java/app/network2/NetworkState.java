/*
 * Read-only connectivity queries: the overall network plus the Wi-Fi, mobile, Bluetooth and
 * Ethernet transports.
 */
package app.network2;

public interface NetworkState {
    boolean isBluetoothConnected();

    boolean isEthernetConnected();

    boolean isMobileConnected();

    boolean isNetworkConnected();

    boolean isWifiConnected();
}
