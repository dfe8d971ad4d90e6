// Stands in for the audio editor kit's AudioBalancePanelFragment (not in this repository): the chosen balance m0 shown by a(index).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;

public class AudioBalancePanelFragment extends BaseFragment {
    public Integer m0;
    public Integer shown;

    public void a(Integer index) {
        shown = index;
    }
}
