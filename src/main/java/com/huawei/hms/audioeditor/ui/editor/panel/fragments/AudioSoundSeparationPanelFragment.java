package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.ui.R;

/**
 * The audio sound separation panel
 */
public class AudioSoundSeparationPanelFragment extends BaseSeparationPanelFragment {
    /**
     * Initialize the view
     *
     * @param view layout
     */
    @Override
    public final void j(View view) {
        super.j(view);
        // Set after super.j so this value replaces any value set by the base class.
        mode = 1;
        // The title view may be missing, so it is checked for null before use.
        if (titleText != null) {
            titleText.setText(R.string.menu_segregated);
        }
    }

    /**
     * get the layout Id
     *
     * @return the layout resource id
     */
    @Override
    public final int l() {
        return R.layout.fragment_audio_sound_separation_panel;
    }
}
