package network;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;

/** The kits' one route lookup client, made on first use. */
public final class GrsUtils {
    public static GrsBaseInfo grsBaseInfo;
    public static GrsClient grsClient;

    private GrsUtils() {
    }

    public static synchronized void initGrs(Context context) {
        grsBaseInfo = new GrsBaseInfo();
        grsClient = new GrsClient(context, grsBaseInfo);
    }
}
