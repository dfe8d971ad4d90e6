// Stand-in for the HMS network kit (not served): its requests go through OkHttp (see
// com.huawei.hms.network.httpclient.HttpClient), so there is nothing to set up.
package com.huawei.hms.network;

import android.content.Context;

public final class NetworkKit {
    private NetworkKit() {
    }

    public static void init(Context context, Callback callback) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public abstract static class Callback {
        public abstract void onResult(boolean success);
    }
}
