// Stand-in for the HMS audio editor kit's NetworkUtil (not served): whether the device has a network, as the video
// kit's stand-in answers it.
package com.huawei.hms.audioeditor.common.network;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isConnected() {
        return com.huawei.hms.videoeditor.common.network.NetworkUtil.a();
    }

    /** The kind of network the device is on. */
    public enum a_2 { NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE }

    /** Whether the device has a network, seen from the audio kit's context. */
    public static boolean b() {
        return a(com.huawei.hms.audioeditor.HAEEditorLibraryApplication.getContext()) != a_2.NETWORK_NONE;
    }

    public static a_2 a(android.content.Context context) {
        android.net.ConnectivityManager manager = context == null ? null
                : (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return a_2.NETWORK_NONE;
        }
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? a_2.NETWORK_WIFI : a_2.NETWORK_MOBILE;
    }
}
