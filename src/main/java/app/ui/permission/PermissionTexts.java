/*
 * Maps Android permission names to pairs of string resource ids, name first and description
 * second. Both storage permissions share the same texts. Only these three permissions have
 * entries, so a lookup for any other permission returns null.
 */
package app.ui.permission;

import android.util.Pair;

import com.huawei.hms.videoeditor.ui.R;

import java.util.HashMap;

public final class PermissionTexts {
    public static final HashMap PERMISSION_INFO = new HashMap();

    static {
        PERMISSION_INFO.put("android.permission.READ_EXTERNAL_STORAGE", new Pair(R.string.permission_storage_name, R.string.permission_storage_description));
        PERMISSION_INFO.put("android.permission.WRITE_EXTERNAL_STORAGE", new Pair(R.string.permission_storage_name, R.string.permission_storage_description));
        PERMISSION_INFO.put("android.permission.RECORD_AUDIO", new Pair(R.string.permission_microphone_name, R.string.permission_microphone_description));
    }
}
