// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Default provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class DefaultIdProvider implements DeviceIdProvider {
    public DefaultIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
