/*
 * Tracks connectivity through a default-network callback, caching whether the default network
 * offers internet and which of the Wi-Fi, cellular, Bluetooth or Ethernet transports it uses. The
 * constructor reads the active network's capabilities once and then registers the callback. Each
 * capability change or loss rewrites the cache through updateState and posts an empty message, so
 * the NetworkMonitor's notifyChanged runs on the main thread. updateState and every getter
 * synchronize on this object, so the five flags and statusInfo change and are read as one
 * snapshot.
 */
package app.network2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RequiresApi;

import java.util.Locale;

import app.log.LogUtil;
import app.render.gl2.GlUtil;
import util.DateFormatUtils;

public final class CallbackNetworkState implements NetworkState {
    public boolean bluetoothConnected;
    public boolean ethernetConnected;
    public boolean mobileConnected;
    public boolean networkConnected;
    public String statusInfo;
    public final NetworkStateCallback stateListener;
    public boolean wifiConnected;
    public final NetworkUpdateHandler updateHandler;

    // Posts change notifications onto the main thread.
    private final class NetworkUpdateHandler extends Handler {
        /**
         * Binding to the main looper keeps notifyChanged off the callback thread; handleMessage
         * ignores the message fields, so each sent message yields exactly one notifyChanged call.
         */
        public NetworkUpdateHandler() {
            super(Looper.getMainLooper());
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            ((NetworkMonitor) CallbackNetworkState.this.stateListener).notifyChanged();
        }
    }

    /**
     * Parameters map in order to network, Wi-Fi, mobile, Bluetooth and Ethernet; being
     * synchronized, the method replaces the flags and statusInfo together, and getters never see a
     * half-written update.
     */
    public synchronized void updateState(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        this.networkConnected = z;
        this.wifiConnected = z2;
        this.mobileConnected = z3;
        this.bluetoothConnected = z4;
        this.ethernetConnected = z5;
        int i = Build.VERSION.SDK_INT;
        StringBuilder sb = new StringBuilder("Network callbackInfo: netConn=");
        sb.append(this.networkConnected);
        sb.append(", SDK_VERSION=");
        sb.append(i);
        sb.append(", cell=");
        sb.append(this.mobileConnected);
        sb.append(", wifi=");
        sb.append(this.wifiConnected);
        sb.append(", bluetooth=");
        sb.append(this.bluetoothConnected);
        sb.append(", ethernet=");
        sb.append(this.ethernetConnected);
        sb.append(", lastModifyTime:");
        sb.append(DateFormatUtils.getDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
        this.statusInfo = sb.toString();
    }

    /**
     * API 24 is needed for registerDefaultNetworkCallback; NetworkMonitor only builds this class
     * on API 28 or later.
     */
    @RequiresApi(api = 24)
    public CallbackNetworkState(NetworkStateCallback networkStateCallback) {
        super();
        this.updateHandler = new NetworkUpdateHandler();
        this.stateListener = networkStateCallback;
        ConnectivityManager connectivityManager = (ConnectivityManager) GlUtil.getSystemService(ConnectivityManager.class, "connectivity");
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // With no capabilities returned, the flags stay false until the first callback; this
            // first read posts no message, so listeners are not told about it.
            if (networkCapabilities != null) {
                // 12 is NET_CAPABILITY_INTERNET, so networkConnected means internet is offered,
                // not that it was validated; transports 1, 0, 2 and 3 are Wi-Fi, cellular,
                // Bluetooth and Ethernet.
                boolean hasCapability = networkCapabilities.hasCapability(12);
                boolean hasTransport = networkCapabilities.hasTransport(1);
                boolean hasTransport2 = networkCapabilities.hasTransport(0);
                boolean hasTransport3 = networkCapabilities.hasTransport(2);
                boolean hasTransport4 = networkCapabilities.hasTransport(3);
                updateState(hasCapability, hasTransport, hasTransport2, hasTransport3, hasTransport4);
                LogUtil.logDebug("init first network status by callback, network=" + hasCapability + ", wifi=" + hasTransport + ", mobile=" + hasTransport2 + ", bluetooth=" + hasTransport3 + ", ethernet=" + hasTransport4);
            }
            // These callbacks may run off the main thread, which is why state goes through the
            // synchronized updateState and notifications go through the main-thread handler.
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override // android.net.ConnectivityManager.NetworkCallback
                public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    LogUtil.logDebug("onReceive, onCapabilitiesChanged " + network);
                    boolean hasCapability = networkCapabilities.hasCapability(12);
                    boolean hasTransport = networkCapabilities.hasTransport(1);
                    boolean hasTransport2 = networkCapabilities.hasTransport(0);
                    boolean hasTransport3 = networkCapabilities.hasTransport(2);
                    boolean hasTransport4 = networkCapabilities.hasTransport(3);
                    CallbackNetworkState.this.updateState(hasCapability, hasTransport, hasTransport2, hasTransport3, hasTransport4);
                    // updateState runs first so that when notifyChanged later reads the getters on
                    // the main thread, the new values are already in place.
                    CallbackNetworkState.this.updateHandler.sendEmptyMessage(0);
                    String str;
                    CallbackNetworkState callbackNetworkState = CallbackNetworkState.this;
                    synchronized (callbackNetworkState) {
                        str = callbackNetworkState.statusInfo;
                    }
                    LogUtil.logDebug(str);
                }

                @Override // android.net.ConnectivityManager.NetworkCallback
                public final void onLost(Network network) {
                    super.onLost(network);
                    LogUtil.logDebug("onReceive, onLost " + network);
                    // Loss of the default network clears every flag; a capability change for a new
                    // default network sets them again.
                    CallbackNetworkState.this.updateState(false, false, false, false, false);
                    CallbackNetworkState.this.updateHandler.sendEmptyMessage(0);
                    String str;
                    CallbackNetworkState callbackNetworkState = CallbackNetworkState.this;
                    synchronized (callbackNetworkState) {
                        str = callbackNetworkState.statusInfo;
                    }
                    LogUtil.logDebug(str);
                }
            };
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    /**
     * Unlike the broadcast version, all five getters here, this one included, return cached values
     * instead of querying the system.
     */
    @Override // app.network2.NetworkState
    public synchronized boolean isNetworkConnected() {
        return this.networkConnected;
    }

    @Override // app.network2.NetworkState
    public synchronized boolean isEthernetConnected() {
        return this.ethernetConnected;
    }

    @Override // app.network2.NetworkState
    public synchronized boolean isWifiConnected() {
        return this.wifiConnected;
    }

    @Override // app.network2.NetworkState
    public synchronized boolean isBluetoothConnected() {
        return this.bluetoothConnected;
    }

    @Override // app.network2.NetworkState
    public synchronized boolean isMobileConnected() {
        return this.mobileConnected;
    }
}
