package gate;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

/** Materials requests may go out only when the app holds the network permission. */
public final class TaskGate {
    private TaskGate() {
    }

    public static boolean canRun() {
        Context context = HVEEditorLibraryApplication.getContext();
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }
}
