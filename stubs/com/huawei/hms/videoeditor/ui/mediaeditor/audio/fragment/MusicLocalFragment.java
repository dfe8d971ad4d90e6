// Stands in for the video editor kit's MusicLocalFragment (not in this repository): a(order) sorts the local music by the order
// D, x redraws the list.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class MusicLocalFragment extends BaseFragment {
    public int D;
    public int redraws;

    public void a(int order) {
        D = order;
    }

    public void x() {
        redraws++;
    }
}
