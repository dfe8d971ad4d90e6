// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Prize provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class PrizeIdProvider implements DeviceIdProvider {
    public PrizeIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
