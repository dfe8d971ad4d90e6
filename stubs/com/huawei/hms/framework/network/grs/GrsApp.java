// Stand-in for the HMS GRS SDK's GrsApp: country and brand look-ups with fixed local answers.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        return "CN";
    }

    public String getBrand(String separator) {
        return "";
    }
}
