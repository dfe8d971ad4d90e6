// Stand-in for the HMS audio editor kit's sound-effect panel (com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioEffectFragment):
// the shared view model (D) and the chosen sound type (G) and pitch (F); k() hands the view model back.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

public class AudioEffectFragment extends BaseFragment {
    public t_2 D;
    public float G;
    public float F = 1.0F;

    /** Lets the timeline redraw the edited clip. */
    public void k(t_2 viewModel) {
        viewModel.refreshLanes();
    }
}
