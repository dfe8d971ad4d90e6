/*
 * Tracks connectivity through the older connectivity broadcast, caching whether any network is
 * connected and whether the Wi-Fi, mobile, Bluetooth and Ethernet types are. The constructor reads
 * the state once and then registers a ConnectivityReceiver. Each matching broadcast re-reads the
 * state through refreshStatus, asks the NetworkMonitor callback to compare and fan out changes,
 * and logs the status line. The cached flags and statusInfo are written under the object's lock,
 * and the synchronized getters read them under the same lock, except isNetworkConnected, which
 * queries ConnectivityManager live.
 */
package app.network2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

import app.log.LogUtil;
import app.context.ContextHolder2;
import app.render.gl2.GlUtil;
import util.DateFormatUtils;

public final class BroadcastNetworkState implements NetworkState {
    public boolean bluetoothConnected;
    public boolean ethernetConnected;
    public boolean mobileConnected;
    public boolean networkConnected;
    public String statusInfo;
    public final NetworkStateCallback stateListener;
    public boolean wifiConnected;

    /**
     * Queries ConnectivityManager outside the lock and then publishes all five flags plus
     * statusInfo in one synchronized block, so a reader never sees a mix of old and new values. If
     * the service is null, every cached value stays as it was, which is false for all flags on
     * first use.
     */
    public void refreshStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) GlUtil.getSystemService(ConnectivityManager.class, "connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean z2 = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            // Legacy type constants: 1 is TYPE_WIFI, 0 TYPE_MOBILE, 7 TYPE_BLUETOOTH and 9
            // TYPE_ETHERNET; a type with no NetworkInfo counts as disconnected.
            boolean isTransportConnected = isTransportConnected(connectivityManager, 1);
            boolean isTransportConnected2 = isTransportConnected(connectivityManager, 0);
            boolean isTransportConnected3 = isTransportConnected(connectivityManager, 7);
            boolean isTransportConnected4 = isTransportConnected(connectivityManager, 9);
            synchronized (this) {
                this.networkConnected = z2;
                this.wifiConnected = isTransportConnected;
                this.mobileConnected = isTransportConnected2;
                this.bluetoothConnected = isTransportConnected3;
                this.ethernetConnected = isTransportConnected4;
                StringBuilder sb = new StringBuilder("Network broadcastInfo: netConn=");
                sb.append(this.networkConnected);
                sb.append(", wifi=");
                sb.append(isTransportConnected);
                sb.append(", mobile=");
                sb.append(isTransportConnected2);
                sb.append(", bluetooth=");
                sb.append(isTransportConnected3);
                sb.append(", ethernet=");
                sb.append(isTransportConnected4);
                sb.append(", lastModifiedTime=");
                // The pattern yyyyMMddHHmmss gives fourteen digits with no separators, from year
                // down to seconds, in the default locale.
                sb.append(DateFormatUtils.getDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                this.statusInfo = sb.toString();
            }
        }
    }

    /**
     * Only ExceptionInInitializerError from the first read is caught and logged; the receiver is
     * registered either way, so later broadcasts can still fill the cache.
     */
    public BroadcastNetworkState(NetworkStateCallback networkStateCallback) {
        this.stateListener = networkStateCallback;
        try {
            refreshStatus();
            LogUtil.logDebug("init first network status by broadcast, network=" + this.networkConnected + ", wifi=" + this.wifiConnected + ", mobile=" + this.mobileConnected + ", bluetooth=" + this.bluetoothConnected + ", ethernet=" + this.ethernetConnected);
        } catch (ExceptionInInitializerError e2) {
            LogUtil.logError("init first network status failed InitializerError", e2);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the context held by ContextHolder2 and filtered to CONNECTIVITY_ACTION
        // alone.
        ContextHolder2.getContext().registerReceiver(new ConnectivityReceiver(), intentFilter);
    }

    public static boolean isTransportConnected(ConnectivityManager connectivityManager, int i) {
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(i);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Unlike the other getters, this reads the active network on each call, returning false when
     * the service is missing or no network is active.
     */
    @Override // app.network2.NetworkState
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) GlUtil.getSystemService(ConnectivityManager.class, "connectivity");
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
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

    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            // Ignores null intents, null actions and any action other than CONNECTIVITY_ACTION.
            if (intent != null && intent.getAction() != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                LogUtil.logDebug("onReceive, networkChangeBroadcast");
                // The cache must be refreshed before notifyChanged, because the monitor reads
                // these getters to decide whether anything changed; the cast throws
                // ClassCastException if the callback is not a NetworkMonitor.
                BroadcastNetworkState.this.refreshStatus();
                ((NetworkMonitor) BroadcastNetworkState.this.stateListener).notifyChanged();
                String str;
                BroadcastNetworkState broadcastNetworkState = BroadcastNetworkState.this;
                // Read under the same lock refreshStatus writes with, so the logged line matches
                // one complete update.
                synchronized (broadcastNetworkState) {
                    str = broadcastNetworkState.statusInfo;
                }
                LogUtil.logDebug(str);
            }
        }
    }
}
