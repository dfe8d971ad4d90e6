// Stand-in for the HMS GRS route lookup client. Every service/key resolves to the base address in the
// system property "grs.base.url" (set by stubs/kitserver/KitServer.start); empty means no server.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    public GrsClient(Context context, GrsBaseInfo info) {
    }

    public String synGetGrsUrl(String serviceName, String key) {
        return System.getProperty("grs.base.url", "");
    }
}
