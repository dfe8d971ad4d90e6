// Stand-in for the HMS video editor UI's canvas proportion panel (not in this repository): only the
// host activity s of BaseFragment, which its back button closes.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class VideoProportionFragment extends BaseFragment {
}
