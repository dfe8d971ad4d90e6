package device;

/**
 * Base of the text bodies of the kits' requests (text.encoding.Utf8Text); toString() gives the text.
 */
public abstract class DeviceIdUtils {
    /** The device IMEI; empty where the app may not read it (Android 10 on, or no phone permission). */
    public static String getImei(android.content.Context context) {
        if (context == null || android.os.Build.VERSION.SDK_INT >= 29 || androidx.core.content.PermissionChecker
                .checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != 0) {
            return "";
        }
        android.telephony.TelephonyManager manager =
                (android.telephony.TelephonyManager) context.getSystemService("phone");
        String imei = manager == null ? null : manager.getImei();
        return imei == null ? "" : imei;
    }

    /** The device serial number; empty where the app may not read it. */
    public static String getSn(android.content.Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        String serial = android.os.Build.SERIAL;
        return serial == null || "unknown".equals(serial) ? "" : serial;
    }
}
