// Stands in for the HMS video editor UI kit's picture pick page (the kit is not served): the paged
// list adapter its observer fills.
package com.huawei.hms.videoeditor.ui.mediapick.fragment;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class PickPictureFragment extends BaseFragment {
    public static final int y = 0;
    public final PickVideoFragment.Adapter u = new PickVideoFragment.Adapter();
}
