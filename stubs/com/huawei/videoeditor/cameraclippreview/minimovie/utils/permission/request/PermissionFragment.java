// Stands in for the video editor kit's invisible permission fragment (not in this repository): the answer to its
// request goes back to the builder n.
package com.huawei.videoeditor.cameraclippreview.minimovie.utils.permission.request;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import permission.PermissionBuilder;

public class PermissionFragment extends Fragment {
    public PermissionBuilder n;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (n != null) {
            n.deliverResult();
        }
    }
}
