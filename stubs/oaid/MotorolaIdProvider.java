// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Motorola provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class MotorolaIdProvider implements DeviceIdProvider {
    public MotorolaIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
