package app.edit;

import android.content.Context;

/** The host application's details the services read; context is set when the app starts them. */
public final class AppInfo {
    public Context context;
    public String packageName;
    public String versionName;
    public String previousVersion;
    public String emuiVersion;
    public String reportParam;
    public String channel;
    // the analytics report's device and server details
    public boolean needsServerInfo;
    public String[] uploadUrls = new String[0];
    public String androidId;
    public String udid;
    public String uuid;
    public String salt = "";
    public String carrierMcc;
    public String carrierMnc;
    public String defaultAppId = "";
}
