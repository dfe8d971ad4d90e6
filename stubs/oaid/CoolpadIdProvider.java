// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Coolpad provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class CoolpadIdProvider implements DeviceIdProvider {
    public CoolpadIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
