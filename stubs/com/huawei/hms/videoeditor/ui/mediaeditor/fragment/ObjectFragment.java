// Stands in for the video editor kit's object panel (not in this repository): only its host activity s (BaseFragment).
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class ObjectFragment extends BaseFragment {
}
