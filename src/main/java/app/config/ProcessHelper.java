package app.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import java.security.MessageDigest;

/**
 * The app's identity as the kits' servers see it: package name, HMS app id (manifest meta-data
 * "com.huawei.hms.client.appid") and the SHA-256 fingerprint of the signing certificate.
 */
public final class ProcessHelper {
    public String packageName = "";
    public String appId = "";
    public String certFingerprint = "";

    public static ProcessHelper create(Context context) {
        ProcessHelper helper = new ProcessHelper();
        if (context == null) {
            return helper;
        }
        helper.packageName = context.getPackageName();
        PackageManager manager = context.getPackageManager();
        try {
            ApplicationInfo info = manager.getApplicationInfo(helper.packageName, PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object appId = meta == null ? null : meta.get("com.huawei.hms.client.appid");
            helper.appId = appId == null ? "" : String.valueOf(appId).replace("appid=", "");
            PackageInfo packageInfo = manager.getPackageInfo(helper.packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02X", b));
                }
                helper.certFingerprint = hex.toString();
            }
        } catch (Exception e) {
            // The identity stays partly empty.
        }
        return helper;
    }
}
