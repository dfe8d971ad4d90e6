// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) UiVersion provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class UiVersionIdProvider implements DeviceIdProvider {
    public UiVersionIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
