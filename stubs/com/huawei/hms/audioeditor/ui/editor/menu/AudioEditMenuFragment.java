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
    /** The back bar shown off the first menu page, and the menu's page switcher. */
    public View w;
    /** The timeline view model. */
    public com.huawei.hms.audioeditor.ui.viewmodel.t_2 z;
    public final c_2 y = new c_2();
    /** The menu's model: the page to show. */
    public final MenuModel viewModel = new MenuModel();

    public static class MenuModel {
        public final androidx.lifecycle.MutableLiveData<c_2.a_2> menuPage = new androidx.lifecycle.MutableLiveData<>();
    }
    /** The menu entries (A) and their adapter (x). */
    public java.util.ArrayList<Object> A;
    public final MenuAdapter x = new MenuAdapter();

    /** The menu rows. */
    public static class MenuAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        public java.util.List<Object> o = new java.util.ArrayList<>();

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return o.size();
        }
    }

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
