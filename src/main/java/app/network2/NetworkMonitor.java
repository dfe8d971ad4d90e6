/*
 * Lazily built singleton that picks a NetworkState strategy by API level and turns the strategy's
 * change callbacks into listener notifications. Each notifyChanged reads the strategy's transport
 * flags and compares them with the values cached by the previous call. If any differ, it runs
 * every non-null listener once, then stores the new values. Mobile here counts as connected when
 * either mobile or Bluetooth is, and the overall network flag is not compared.
 */
package app.network2;

import android.os.Build;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.LogUtil;

public final class NetworkMonitor implements NetworkStateCallback {
    public static volatile NetworkMonitor instance;
    public boolean bluetoothConnected;
    public boolean ethernetConnected;
    public final CopyOnWriteArrayList<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    public boolean mobileConnected;
    public volatile NetworkState strategy;
    public boolean wifiConnected;

    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    public void notifyChanged() {
        boolean isWifiConnected = getInstance().getStrategy().isWifiConnected();
        // Example: the strategy reports mobile false and Bluetooth true, so this monitor records
        // mobile true as well as bluetooth true.
        boolean z = getInstance().getStrategy().isMobileConnected() || getInstance().getStrategy().isBluetoothConnected();
        boolean isBluetoothConnected = getInstance().getStrategy().isBluetoothConnected();
        boolean isEthernetConnected = getInstance().getStrategy().isEthernetConnected();
        StringBuilder sb = com.google.common.primitives.a_2.v("notifyChanged mWifi=");
        sb.append(this.wifiConnected);
        sb.append(", wifi=");
        sb.append(isWifiConnected);
        sb.append(" mMobile=");
        sb.append(this.mobileConnected);
        sb.append(", mobile=");
        sb.append(z);
        sb.append(" mBluetooth=");
        sb.append(this.bluetoothConnected);
        sb.append(", bluetooth=");
        sb.append(isBluetoothConnected);
        sb.append(" mEthernet=");
        sb.append(this.ethernetConnected);
        sb.append(", ethernet=");
        sb.append(isEthernetConnected);
        LogUtil.logDebug(sb.toString());
        // Cached flags start false, so the first call with any transport connected fires
        // listeners; with cached wifi true and now wifi false, mobile true, listeners fire once
        // and the cache becomes wifi false, mobile true.
        if (this.wifiConnected != isWifiConnected || this.mobileConnected != z || this.bluetoothConnected != isBluetoothConnected || this.ethernetConnected != isEthernetConnected) {
            Iterator<NetworkChangeListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                NetworkChangeListener next = it.next();
                if (next != null) {
                    next.onNetworkChanged();
                }
            }
        }
        // Written only after listeners run, so a listener reading these fields still sees the
        // previous values.
        this.wifiConnected = isWifiConnected;
        this.mobileConnected = z;
        this.bluetoothConnected = isBluetoothConnected;
        this.ethernetConnected = isEthernetConnected;
    }

    /**
     * Creating the monitor also creates the strategy, which reads the initial state and registers
     * its system callback.
     */
    public NetworkMonitor() {
        getStrategy();
    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Double-checked lazy init on the volatile field, locked on NetworkState.class: API 28 or
     * later gets CallbackNetworkState, older versions BroadcastNetworkState, each with this
     * monitor as its callback.
     */
    public NetworkState getStrategy() {
        if (this.strategy == null) {
            synchronized (NetworkState.class) {
                if (this.strategy == null) {
                    this.strategy = Build.VERSION.SDK_INT >= 28 ? new CallbackNetworkState(this) : new BroadcastNetworkState(this);
                }
            }
        }
        return this.strategy;
    }
}
