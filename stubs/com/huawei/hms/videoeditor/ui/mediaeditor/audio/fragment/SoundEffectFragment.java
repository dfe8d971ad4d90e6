// Stands in for the video editor kit's SoundEffectFragment (not in this repository), a panel over the editor's menu: it asks
// the materials server for the sound effect columns (the app's MaterialsCallback into the page model F), shows one tab per
// column and the chosen column's page (SoundEffectItemFragment, sharing F). An effect used on a page (F.n) closes the panel
// through the app's SwitchObserver 5, which then hands it to a(item): the effect goes on an audio lane at the playhead.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.F;

import app.utils2.CommonUtils;
import material.MaterialItem;

public class SoundEffectFragment extends BaseFragment {
    /** The sound effect columns' father column, as the audio kit's sound effect model names it. */
    public static final String COLUMN = "110000000000000013";
    public MaterialItem added;
    /** The page model, the tab row and the page shown. */
    public F model;
    public LinearLayout tabs;
    public FrameLayout page;

    public void a(MaterialItem item) {
        added = item;
        if (!CommonUtils.isBlank(item.localPath)) {
            host().addSound(item.localPath);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabs = new LinearLayout(requireContext());
        tabs.setOrientation(LinearLayout.VERTICAL);
        page = new FrameLayout(requireContext());
        page.setId(View.generateViewId());
        return row(requireContext(), 1, tabs, page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model = new ViewModelProvider(this).get(F.class);
        model.n.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.SwitchObserver(this, 5));
        model.columns.observe(getViewLifecycleOwner(), result -> columnTabs(tabs, result.items, this::show));
        query.ColumnQueryParams params = new query.ColumnQueryParams();
        params.columnId = COLUMN;
        app.materials2.MaterialsManager.queryColumnList(params, new app.materials.listeners.MaterialsCallback(model));
    }

    /** Shows the page of the column. */
    private void show(String column) {
        SoundEffectItemFragment effects = new SoundEffectItemFragment();
        effects.G = column;
        effects.D = model;
        getChildFragmentManager().beginTransaction().replace(page.getId(), effects).commitNowAllowingStateLoss();
    }
}
