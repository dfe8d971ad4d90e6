// Stands in for the audio editor kit's speed and pitch panel (not in this repository): the chosen speed (D) and pitch (E),
// the timeline model (C) and the exit (k) its confirm button runs.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

public class AudioVolumeSpeedPanelFragment extends BaseFragment {
    public float D = 1.0f;
    public float E = 1.0f;
    public t_2 C;
    public int exits;

    /** Leaves the panel. */
    public void k(t_2 viewModel) {
        exits++;
    }
}
