/*
 * Decides whether an analytics report may be sent and, if so, hands an upload task to GlUtil.o.
 * reportWithThrottle is the throttled entry point: it checks the event config's last-report
 * timestamp, stamps the config or configs, then calls report. report reads the active network
 * through ConnectivityManager and drops the report when no network type can be found or it maps to
 * 2G. The shared context field must be set before either call, otherwise report only logs and
 * returns.
 */
package app.edit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import app.analytics3.AnalyticsUtil;
import app.render.gl2.GlUtil;

public final class AnalyticsReporter {
    /**
     * Created lazily by getInstance under the class lock, so every caller of getInstance shares
     * one reporter.
     */
    public static AnalyticsReporter instance;
    public Context context;
    public final CacheState reportQueue = new CacheState();
    /** The report key material the report task renews. */
    public final AssetInfo assetInfo = new AssetInfo();

    /**
     * The passed context is used for the permission and network checks, but the call is refused
     * when the stored context field is null. This holds even when the argument itself is non-null.
     */
    public final void report(Context context, String str, String str2, String str3) {
        if (context == null || this.context == null) {
            DiagnosticHelper.e("HianalyticsSDK", String.format("onReport() null context or SDK was not init., TAG: %s,TYPE: %s", str, str2));
            return;
        }
        DiagnosticHelper.d();
        // A result of 0 is PERMISSION_GRANTED. Without the permission networkType stays empty, so
        // the report is later dropped as a bad network.
        boolean hasPermission = PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
        String networkType = "";
        if (!hasPermission) {
            DiagnosticHelper.h();
        } else {
            ConnectivityManager cManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo cNetworkInfo = null;
            if (cManager != null) {
                cNetworkInfo = cManager.getActiveNetworkInfo();
            }
            // A missing or disconnected network also leaves networkType empty. For example, with
            // wifi off and no mobile data, nothing is uploaded.
            if (!(cNetworkInfo == null || !cNetworkInfo.isConnected())) {
                if (cNetworkInfo.getType() == 1) {
                    networkType = "WIFI";
                } else if (cNetworkInfo.getType() != 0) {
                    if (cNetworkInfo.getType() == 16) {
                        DiagnosticHelper.d();
                        networkType = "COMPANION_PROXY";
                    } else if (cNetworkInfo.getType() == 9) {
                        DiagnosticHelper.d();
                        networkType = "ETHERNET";
                    } else {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("type name = ");
                        sb3.append(cNetworkInfo.getType());
                        DiagnosticHelper.d();
                        networkType = "OTHER_NETWORK_TYPE";
                    }
                } else {
                    // Type 0 is mobile. The subtype name is kept as the fallback label, so the
                    // default branch below can still classify by name.
                    networkType = cNetworkInfo.getSubtypeName();
                    DiagnosticHelper.d();
                    // Map the mobile subtype to a generation; unmatched subtypes keep their own name
                    switch (cNetworkInfo.getSubtype()) {
                        case 0:
                            networkType = "UNKNOWN";
                            break;
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            networkType = "2G";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            networkType = "3G";
                            break;
                        case 13:
                            networkType = "4G";
                            break;
                        default:
                            // Example: an unlisted subtype whose name is "WCDMA" becomes "3G".
                            // Another unlisted name such as "NR" stays as reported and is still
                            // uploaded.
                            if (networkType.equalsIgnoreCase("TD-SCDMA") || networkType.equalsIgnoreCase("WCDMA") || networkType.equalsIgnoreCase("CDMA2000")) {
                                networkType = "3G";
                            }
                            break;
                    }
                }
            }
        }
        // Only an empty type or "2G" blocks the upload. Labels such as "UNKNOWN",
        // "OTHER_NETWORK_TYPE" and raw subtype names all pass.
        if (TextUtils.isEmpty(networkType) || "2G".equals(networkType)) {
            DiagnosticHelper.e("HianalyticsSDK", String.format("The network is bad., TAG: %s,TYPE: %s", str, str2));
        } else {
            GlUtil.o(new ReportUploadTask(context, str, str2, str3));
        }
    }

    public static AnalyticsReporter getInstance() {
        AnalyticsReporter analyticsReporter;
        synchronized (AnalyticsReporter.class) {
            if (instance == null) {
                instance = new AnalyticsReporter();
            }
            analyticsReporter = instance;
        }
        return analyticsReporter;
    }

    /**
     * Both the throttle check and the stamping read the same (tag, type) config. When that config
     * is missing, the timestamp stays 0 and the report always goes out.
     */
    public final void reportWithThrottle(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = 0;
        EventConfig config = AnalyticsUtil.getConfigItem(str, str2);
        if (config != null) {
            timestamp = config.timestamp;
        }
        // Example: last stamp 10,000 ms. At 35,000 the gap is 25,000, so the report is suppressed.
        // At 41,000 the gap is 31,000, so the config is stamped and the report sent.
        if (timestamp == 0 || currentTimeMillis - timestamp > 30000) {
            // For the default tag the four default types (oper, maint, preins, diffprivacy) are
            // all stamped together. A report of one type therefore throttles the others for the
            // next 30 seconds.
            if (!TextUtils.isEmpty(str) && str.equals("_default_config_tag")) {
                EventConfig operConfig = AnalyticsUtil.getConfigItem("_default_config_tag", "oper");
                EventConfig maintConfig = AnalyticsUtil.getConfigItem("_default_config_tag", "maint");
                EventConfig preinsConfig = AnalyticsUtil.getConfigItem("_default_config_tag", "preins");
                EventConfig diffprivacyConfig = AnalyticsUtil.getConfigItem("_default_config_tag", "diffprivacy");
                if (operConfig != null) {
                    operConfig.timestamp = currentTimeMillis;
                }
                if (maintConfig != null) {
                    maintConfig.timestamp = currentTimeMillis;
                }
                if (preinsConfig != null) {
                    preinsConfig.timestamp = currentTimeMillis;
                }
                if (diffprivacyConfig != null) {
                    diffprivacyConfig.timestamp = currentTimeMillis;
                }
            } else {
                EventConfig config2 = AnalyticsUtil.getConfigItem(str, str2);
                if (config2 != null) {
                    config2.timestamp = currentTimeMillis;
                }
            }
            // Stamping happens before report. A report later dropped for bad network or a null
            // context still starts a new 30 second window.
            report(context, str, str2, ServiceRegistry.getInstance().cache.reportParam);
            return;
        }
        DiagnosticHelper.f();
    }
}
