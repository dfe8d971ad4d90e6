// Stand-in for the HMS audio editor kit's edit menu (com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment):
// the start destination of the host's navigation; each entry opens its panel, and undo/redo step the
// edit history.
package com.huawei.hms.audioeditor.ui.editor.menu;

import android.view.View;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;

import action.BaseAction;

public class AudioEditMenuFragment extends BaseFragment {
    private static final int[][] ENTRIES = {
            {R.id.menu_fade, R.id.audioFadeInOutPanelFragment},
            {R.id.menu_reduce_noise, R.id.audioReduceNoisePanelFragment},
            {R.id.menu_space_render, R.id.audioSpaceRenderPanelFragment},
            {R.id.menu_record, R.id.audioRecorderPanelFragment},
            {R.id.menu_tts, R.id.audioTextToSpeechPanelFragment},
            {R.id.menu_separation, R.id.audioSoundSeparationPanelFragment},
            {R.id.menu_material, R.id.audioMaterialPanelFragment},
    };

    private View root;

    @Override
    public int l() {
        return R.layout.audio_edit_menu_fragment;
    }

    @Override
    public void j(View view) {
        root = view;
    }

    @Override
    public void y() {
        for (int[] entry : ENTRIES) {
            final int destination = entry[1];
            root.findViewById(entry[0]).setOnClickListener(v -> {
                if (q != null) {
                    q.navigate(destination);
                }
            });
        }
        root.findViewById(R.id.menu_undo).setOnClickListener(v -> BaseAction.undoLast());
        root.findViewById(R.id.menu_redo).setOnClickListener(v -> BaseAction.redoLast());
    }
}
