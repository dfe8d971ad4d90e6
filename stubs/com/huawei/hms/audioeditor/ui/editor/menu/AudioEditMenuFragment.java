// Stand-in for the HMS audio editor kit's edit menu (com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment):
// the start destination of the host's navigation; each entry opens its panel, and undo/redo step the
// edit history and redraw the lanes. It has two pages (MenuState.MenuPage): the first (entries 1xx: add audio, record,
// ...) while no clip is selected, the clip's (entries 2xx: split, delete, volume, ...) while one is, with the back
// bar (w) that leaves it and clears the selection.
package com.huawei.hms.audioeditor.ui.editor.menu;

import android.view.View;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;

import action.BaseAction;

public class AudioEditMenuFragment extends BaseFragment {
    /** The fixed entries: view, destination, and the menu page they belong to (0 the first, 1 the clip's). */
    private static final int[][] ENTRIES = {
            {R.id.menu_fade, R.id.audioFadeInOutPanelFragment, 1},
            {R.id.menu_reduce_noise, R.id.audioReduceNoisePanelFragment, 1},
            {R.id.menu_space_render, R.id.audioSpaceRenderPanelFragment, 1},
            {R.id.menu_record, R.id.audioRecorderPanelFragment, 0},
            {R.id.menu_tts, R.id.audioTextToSpeechPanelFragment, 0},
            {R.id.menu_separation, R.id.audioSoundSeparationPanelFragment, 1},
            {R.id.menu_material, R.id.audioMaterialPanelFragment, 0},
    };

    private View root;
    /** The back bar shown off the first menu page, and the menu's page switcher. */
    public View w;
    /** The timeline view model. */
    public com.huawei.hms.audioeditor.ui.viewmodel.t_2 z;
    public final MenuState y = new MenuState();
    /** The menu's model: the page to show and its entries. */
    public final MenuModel viewModel = new MenuModel();

    public static class MenuModel {
        public final androidx.lifecycle.MutableLiveData<MenuState.MenuPage> menuPage = new androidx.lifecycle.MutableLiveData<>();
        public final androidx.lifecycle.MutableLiveData<java.util.List<AudioEditMenuAdapter.MenuItem>> items =
                new androidx.lifecycle.MutableLiveData<>();
    }
    /** The menu entries (A) and their adapter (x). */
    public java.util.ArrayList<AudioEditMenuAdapter.MenuItem> A;
    public final AudioEditMenuAdapter x = new AudioEditMenuAdapter();
    /** The host editor screen (E). */
    public com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity E;

    @Override
    public int l() {
        return R.layout.audio_edit_menu_fragment;
    }

    /** The kit's menu items (id, name): each row's tap goes through the menu's click dispatcher; the first page shows
     *  ids 1xx, the clip's page 2xx. */
    private static final Object[][] ITEMS = {
            {100, "Add audio"}, {101, "Record"}, {102, "Sound effect"}, {103, "Text to speech"}, {104, "Material"},
            {200, "Split"}, {201, "Delete"}, {202, "Volume"}, {203, "Speed"}, {204, "Balance"}, {205, "Fade"},
            {206, "Copy"}, {207, "Voice change"}, {208, "Space render"}, {209, "Separation"},
            {210, "Accompaniment"}, {211, "Effect"},
    };

    @Override
    public void j(View view) {
        root = view;
        w = view.findViewById(R.id.menu_back);
        androidx.recyclerview.widget.RecyclerView rows = view.findViewById(R.id.menu_rows);
        rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(view.getContext(),
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        rows.setAdapter(x);
    }

    /** Shows the page's entries (LiveDataForwarder 1 fills the rows); the page follows the selection (an empty one: the
     *  first page, UiLiveDataObserver 0; a clip: its page), and each page change goes through DispatchingObserver 1. */
    @Override
    public void x() {
        viewModel.items.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.vm.LiveDataForwarder(this, 1));
        showPage(y.page);
        z.selectedAssetId.observe(getViewLifecycleOwner(), new listeners.UiLiveDataObserver(this, 0));
        z.selectedAssetId.observe(getViewLifecycleOwner(), id -> {
            if (!android.text.TextUtils.isEmpty(id) && y.page != MenuState.MenuPage.CLIP) {
                viewModel.menuPage.setValue(MenuState.MenuPage.CLIP);
            }
        });
        viewModel.menuPage.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.vm.DispatchingObserver(this, 1));
    }

    /** The entries of page: its rows and its fixed entries. */
    public void showPage(MenuState.MenuPage page) {
        int group = page == MenuState.MenuPage.FIRST_MAIN ? 1 : 2;
        java.util.List<AudioEditMenuAdapter.MenuItem> rows = new java.util.ArrayList<>();
        for (Object[] item : ITEMS) {
            if ((Integer) item[0] / 100 == group) {
                rows.add(new AudioEditMenuAdapter.MenuItem((Integer) item[0], (String) item[1]));
            }
        }
        viewModel.items.setValue(rows);
        for (int[] entry : ENTRIES) {
            root.findViewById(entry[0]).setVisibility(entry[2] + 1 == group ? View.VISIBLE : View.GONE);
        }
    }

    /** The host's timeline view model, shared with the menu pager; the rows report to this menu. */
    @Override
    public void A() {
        if (n instanceof com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity) {
            E = (com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity) n;
        }
        z = new androidx.lifecycle.ViewModelProvider(n, p).get(com.huawei.hms.audioeditor.ui.viewmodel.t_2.class);
        y.q = z;
        y.t = z.K;
        y.menu = this;
        x.p = this;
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
        w.setOnClickListener(new com.welsalia.common.module.mine.shortcut.FragmentClickListener(this, 4));
        root.findViewById(R.id.menu_undo).setOnClickListener(v -> {
            if (BaseAction.undoLast()) {
                z.e();
            }
        });
        root.findViewById(R.id.menu_redo).setOnClickListener(v -> {
            if (BaseAction.redoLast()) {
                z.e();
            }
        });
    }
}
