// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Asus provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class AsusIdProvider implements DeviceIdProvider {
    public AsusIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
