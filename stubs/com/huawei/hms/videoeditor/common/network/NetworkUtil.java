// Stand-in for the HMS video editor SDK's NetworkUtil (not served): whether the device has a network.
package com.huawei.hms.videoeditor.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean a() {
        Context context = HVEEditorLibraryApplication.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
