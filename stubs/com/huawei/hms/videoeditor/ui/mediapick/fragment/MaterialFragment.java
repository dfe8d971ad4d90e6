// Stands in for the video editor kit's material tab of the media picker (not in this repository): the status text B and
// the column model D its retry reloads.
package com.huawei.hms.videoeditor.ui.mediapick.fragment;

import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.z_2;

public class MaterialFragment extends BaseFragment {
    public TextView B;
    /** The status row B sits in. */
    public android.view.View A;
    public z_2 D;
}
