// Stands in for the video editor kit's GalleryFragment (not served): K(order) sets the sort order D, L reloads.
package com.huawei.hms.videoeditor.ui.mediapick.fragment;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class GalleryFragment extends BaseFragment {
    public int D;
    public int reloads;

    public void K(int order) {
        D = order;
    }

    public void L() {
        reloads++;
    }
}
