// Stands in for the video editor kit's permission request builder (its own copy of PermissionX, not in this
// repository): asks for permissions through a PermissionFragment added to the fragment, and gives the outcome
// to resultCallback.
package permission;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.videoeditor.cameraclippreview.minimovie.utils.permission.request.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionBuilder {
    public interface ResultCallback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    private static final String TAG = "PermissionFragment";

    public final Fragment fragment;
    public List<String> permissions = new ArrayList<>();
    public ResultCallback resultCallback;

    public PermissionBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Sorts the permissions into granted and denied and hands them to resultCallback. */
    public void deliverResult() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == 0) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (resultCallback != null) {
            resultCallback.onResult(denied.isEmpty(), granted, denied);
        }
    }

    /** The fragment that asks for the permissions, added to the requesting fragment once. */
    public PermissionFragment getPermissionFragment() {
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment existing = manager.findFragmentByTag(TAG);
        if (existing instanceof PermissionFragment) {
            return (PermissionFragment) existing;
        }
        PermissionFragment added = new PermissionFragment();
        manager.beginTransaction().add(added, TAG).commitNowAllowingStateLoss();
        return added;
    }
}
