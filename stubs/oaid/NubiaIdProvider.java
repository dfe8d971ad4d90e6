// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Nubia provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class NubiaIdProvider implements DeviceIdProvider {
    public NubiaIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
