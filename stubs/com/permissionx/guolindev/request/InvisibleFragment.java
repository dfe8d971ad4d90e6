// Stand-in for PermissionX's InvisibleFragment (com.guolindev.permissionx): the app asks for no permission
// through PermissionX, so a posted result step just runs.
package com.permissionx.guolindev.request;

import androidx.fragment.app.Fragment;

public class InvisibleFragment extends Fragment {
    /** Runs a result step once the fragment can take it. */
    public void j(Runnable step) {
        step.run();
    }
}
