package device;

import android.content.res.Resources;

import java.util.concurrent.CopyOnWriteArrayList;

import app.network2.NetworkMonitor;

/** Device state: whether the network is up (with listeners told of changes) and whether the screen is a tablet's. */
public final class DeviceUtils {
    public interface Listener {
        void onStateChanged();
    }

    private static final DeviceUtils INSTANCE = new DeviceUtils();

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static DeviceUtils getInstance() {
        return INSTANCE;
    }

    public static boolean isAvailable() {
        return NetworkMonitor.getInstance().getStrategy().isNetworkConnected();
    }

    /** A smallest width of 600 dp or more is a tablet. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The editor grids' name for a tablet-sized screen. */
    public static boolean isLargeScreen() {
        return isTablet();
    }

    /** Whether the window is now 600 dp wide or more (a large screen unfolded or in landscape); no context: the system's. */
    public static boolean isExpanded(android.content.Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return res.getConfiguration().screenWidthDp >= 600;
    }
}
