// Stands in for the video editor kit's export settings panel (not in this repository): its tips dialog S.
package com.huawei.hms.videoeditor.ui.mediaexport;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

import app.dialog.TipsDialog;

public class VideoExportSettingFragment extends BaseFragment {
    public static final int l0 = 0;
    public TipsDialog S;
}
