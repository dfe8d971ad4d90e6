// Stands in for the HMS video editor UI kit's custom speed curve panel (the kit is not served): the
// constant its touch listener reads.
package com.huawei.hms.videoeditor.ui.mediaeditor.speed;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class CustomCurveSpeedFragment extends BaseFragment {
    public static final int S = 0;
}
