// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Meizu provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class MeizuIdProvider implements DeviceIdProvider {
    public MeizuIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
