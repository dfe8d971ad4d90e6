package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;


import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.atomic.AtomicInteger;

/** The connectivity monitor follows the system's network callbacks and tells its listeners. */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void aLostNetworkIsSeenAndReported() {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiUp(manager);
        NetworkMonitor.instance = null;
        NetworkMonitor monitor = NetworkMonitor.getInstance();
        assertTrue(monitor.getStrategy().isNetworkConnected());
        monitor.notifyChanged();
        AtomicInteger changes = new AtomicInteger();
        monitor.listeners.add(changes::incrementAndGet);

        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(manager.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(monitor.getStrategy().isNetworkConnected());
        assertEquals(1, changes.get());
    }

    /** The device is on Wi-Fi with internet access. */
    static void wifiUp(ConnectivityManager manager) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
