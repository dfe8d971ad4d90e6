// Stands in for the audio editor kit's accompaniment panel (not in this repository), the navigation graph's
// audioAccompanimentSeparation: the separation panel in mode 0, whose rows are the vocals and the accompaniment.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.ui.R;

public class AudioAccompanimentSeparationPanelFragment extends BaseSeparationPanelFragment {
    @Override
    public void j(View view) {
        super.j(view);
        mode = 0;
        titleText.setText("Accompaniment");
    }

    @Override
    public int l() {
        return R.layout.fragment_audio_sound_separation_panel;
    }
}
