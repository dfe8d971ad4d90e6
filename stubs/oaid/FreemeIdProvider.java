// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Freeme provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class FreemeIdProvider implements DeviceIdProvider {
    public FreemeIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
