// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Oppo provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class OppoIdProvider implements DeviceIdProvider {
    public OppoIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
