// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Xiaomi provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class XiaomiIdProvider implements DeviceIdProvider {
    public XiaomiIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
