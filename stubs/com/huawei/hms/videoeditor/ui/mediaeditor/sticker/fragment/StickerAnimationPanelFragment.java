// Stands in for the video editor kit's StickerAnimationPanelFragment (not in this repository): loading G and the has-animation flag V.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class StickerAnimationPanelFragment extends BaseFragment {
    public LoadingIndicatorView G;
    public Boolean V;
}
