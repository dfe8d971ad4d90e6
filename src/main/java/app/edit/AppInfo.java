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
}
