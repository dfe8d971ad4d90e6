package appconfig;

import android.content.Context;

import app.config.ProcessHelper;

/** The app's identity as the audio kit's requests send it. */
public final class AppInfo {
    public String packageName = "";
    public String appId = "";
    public String certFingerprint = "";

    public static AppInfo fromContext(Context context) {
        ProcessHelper helper = ProcessHelper.create(context);
        AppInfo info = new AppInfo();
        info.packageName = helper.packageName;
        info.appId = helper.appId;
        info.certFingerprint = helper.certFingerprint;
        return info;
    }
}
