// Stand-in for the HMS audio editor kit's copy panel (not in this repository): the kit's static E and
// the navigation controller q of BaseFragment, which its back button uses.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;

public class AudioCopyPanelFragment extends BaseFragment {
    public static final int E = 0;
}
