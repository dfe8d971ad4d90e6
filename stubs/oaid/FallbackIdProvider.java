// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Fallback provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class FallbackIdProvider implements DeviceIdProvider {
    public FallbackIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
