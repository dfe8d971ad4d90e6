// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) OppoFallback provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class OppoFallbackIdProvider implements DeviceIdProvider {
    public OppoFallbackIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
