// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) Huawei provider; no vendor id service here.
package oaid;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class HuaweiOaidProvider implements DeviceIdProvider {
    public HuaweiOaidProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
