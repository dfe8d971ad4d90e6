// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Honor provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class HonorIdProvider implements DeviceIdProvider {
    public HonorIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
