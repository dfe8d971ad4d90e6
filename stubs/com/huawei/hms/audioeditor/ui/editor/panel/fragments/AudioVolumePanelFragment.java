// Stands in for the audio editor kit's AudioVolumePanelFragment (not in this repository): a panel of the host's navigation.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;

public class AudioVolumePanelFragment extends BaseFragment {
    /** The chosen volume C, whether it sets the device volume (D) through E, the page model B and the views t, s. */
    public int C;
    public boolean D;
    public android.media.AudioManager E;
    public com.huawei.hms.audioeditor.ui.viewmodel.t_2 B;
    public android.view.View t;
    public android.view.View s;
}
