// Stand-in for the HMS GRS SDK's GrsApp: the country of the current locale and the device's brand.
package com.huawei.hms.framework.network.grs;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        return Locale.getDefault().getCountry();
    }

    /** The brand followed by separator, or "" when the device names none. */
    public String getBrand(String separator) {
        return TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND + separator;
    }
}
