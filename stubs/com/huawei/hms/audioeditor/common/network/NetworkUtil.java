// Stand-in for the HMS audio editor kit's NetworkUtil (not served): whether the device has a network, as the video
// kit's stand-in answers it.
package com.huawei.hms.audioeditor.common.network;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isConnected() {
        return com.huawei.hms.videoeditor.common.network.NetworkUtil.a();
    }
}
