// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Vivo provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class VivoIdProvider implements DeviceIdProvider {
    public VivoIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
