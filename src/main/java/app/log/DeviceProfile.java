package app.log;

import android.app.ActivityManager;
import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

/** What kind of device the editor runs on. */
public final class DeviceProfile {
    private DeviceProfile() {
    }

    /** A low-RAM device (the system's own flag); false without a context. */
    public static boolean isLowEnd() {
        Context context = HVEEditorLibraryApplication.getContext();
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
