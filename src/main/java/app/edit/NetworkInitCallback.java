/*
 * Receives the network kit's initialisation result and logs success or failure at debug level.
 */
package app.edit;

import com.huawei.hms.network.NetworkKit;

import app.log.LogUtil;

public final class NetworkInitCallback extends NetworkKit.Callback {
    @Override // com.huawei.hms.network.NetworkKit.Callback
    public final void onResult(boolean z) {
        String str;
        if (z) {
            str = "Networkkit init success";
        } else {
            str = " Networkkit init failed";
        }
        LogUtil.logDebug(str);
    }
}
