// Stand-in for the HMS GRS route lookup client. A service's key resolves to the system property
// "grs.<service>.<key>" when it is set, else to the base address in "grs.base.url" (set by
// stubs/kitserver/KitServer.start); empty means no server.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    public GrsClient(Context context, GrsBaseInfo info) {
    }

    public String synGetGrsUrl(String serviceName, String key) {
        return System.getProperty("grs." + serviceName + "." + key, System.getProperty("grs.base.url", ""));
    }
}
