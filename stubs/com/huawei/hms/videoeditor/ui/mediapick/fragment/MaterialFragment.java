// Stands in for the video editor kit's material tab of the media picker (not in this repository): the status text B in its
// row A and the column model D. The app's PanelClickListener 12 loads the material columns into D (on opening, and on a
// tap on B); ViewUpdateObserver's default shows a failure in B. Each column gets a tab word; the chosen column's page is
// a MaterialItemFragment.
package com.huawei.hms.videoeditor.ui.mediapick.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.z_2;


public class MaterialFragment extends BaseFragment {
    public TextView B;
    /** The status row B sits in. */
    public android.view.View A;
    public z_2 D;
    /** The column tabs and the page shown. */
    private LinearLayout tabs;
    private FrameLayout page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        B = new TextView(requireContext());
        A = B;
        tabs = new LinearLayout(requireContext());
        page = new FrameLayout(requireContext());
        page.setId(View.generateViewId());
        root.addView(A);
        root.addView(tabs);
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        D = new ViewModelProvider(this).get(z_2.class);
        D.o.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.service.ViewUpdateObserver(this, 13));
        D.columns.observe(getViewLifecycleOwner(), columns -> {
            A.setVisibility(View.GONE);
            columnTabs(tabs, columns, this::show);
        });
        com.welsalia.common.module.mine.shortcut.PanelClickListener load =
                new com.welsalia.common.module.mine.shortcut.PanelClickListener(this, 12);
        B.setOnClickListener(load);
        load.onClick(B);
    }

    /** Shows the page of the column. */
    private void show(String column) {
        MaterialItemFragment materials = new MaterialItemFragment();
        materials.G = column;
        getChildFragmentManager().beginTransaction().replace(page.getId(), materials).commitNowAllowingStateLoss();
    }
}
