// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Samsung provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class SamsungIdProvider implements DeviceIdProvider {
    public SamsungIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
