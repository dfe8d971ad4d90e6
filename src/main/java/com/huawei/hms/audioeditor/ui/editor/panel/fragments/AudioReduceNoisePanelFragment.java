/*
 * Shows a horizontal list of two noise-reduction styles, none and reduce noise, and records which
 * one the user tapped. A() builds a fragment-scoped view model, links it to the activity-scoped
 * shared view model through its p field, and attaches the adapter. When no asset id is selected,
 * it hides the single-track choice and checks all tracks. x() sets the title, observes the style
 * list and the selection, fills the list once and preselects a style from the current asset.
 * onItemClick updates the adapter and allTrackOnclick.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.base.arch.list.StyleObserver;
import com.welsalia.base.arch.list.ObserverAdapter;
import com.welsalia.common.widget.DismissClickListener;
import com.welsalia.stop.watch.fragment.ScreenActionListener;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.ReduceNoiseAdapter;
import com.huawei.hms.audioeditor.ui.viewmodel.k_2;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import java.util.ArrayList;

import style.StyleItem;

import listener.OnItemClickListener;

/**
 * Denoise UI
 *
 */
public class AudioReduceNoisePanelFragment extends BaseFragment implements OnItemClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Style List
     */
    public RecyclerView styleRecycler;

    /**
     * Panel title
     */
    public TextView titleView;
    /**
     * Panel Exit Button
     */
    public ImageView cancelButton;
    /**
     * Panel Confirmation Button
     */
    public ImageView sureButton;

    public k_2 noiseViewModel;
    public t_2 sharedViewModel;
    /**
     Style Adapter
     */
    public ReduceNoiseAdapter noiseAdapter;
    /**
     * Single Track
     */
    public RadioButton singleTrack;
    /**
     * all tracks
     */
    public RadioButton allTrack;
    /**
     * onItemClick sets this to true for index 1 and to false for any other index.
     */
    public boolean allTrackOnclick = false;

    @Override
    public final int l() {
        return R.layout.fragment_audio_music_style_panel;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void A() {
        // Scoped to this fragment, while sharedViewModel lives at activity scope; the p link lets
        // this view model reach the shared one.
        noiseViewModel = new ViewModelProvider(this, p).get(k_2.class);
        sharedViewModel = new ViewModelProvider(requireActivity(), p).get(t_2.class);
        noiseViewModel.p = sharedViewModel;
        // The adapter starts with whatever list n holds at this point; the items are added in x().
        noiseAdapter = new ReduceNoiseAdapter(getContext(), noiseViewModel.n.getValue(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        styleRecycler.setLayoutManager(layoutManager);
        styleRecycler.setAdapter(noiseAdapter);
        // A null id and an empty id are handled alike: with no selected asset, only the all-tracks
        // option stays, already checked.
        if (sharedViewModel.selectedAssetId.getValue() == null || "".equals(sharedViewModel.selectedAssetId.getValue())) {
            singleTrack.setVisibility(View.GONE);
            singleTrack.setChecked(false);
            allTrack.setChecked(true);
        }
    }

    @Override
    public final void j(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        titleView = view.findViewById(R.id.tv_panel_nav_title);
        singleTrack = view.findViewById(R.id.rbt_single_track);
        allTrack = view.findViewById(R.id.rbt_all_track);
        styleRecycler = view.findViewById(R.id.rv_music_style);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
    }

    @Override
    public final void y() {
        sureButton.setOnClickListener(new DismissClickListener(this, 3));
        cancelButton.setOnClickListener(new ScreenActionListener(this, 3));
        E();
    }

    @Override
    public final void x() {
        titleView.setText(R.string.reduce_noise);
        //observer data
        noiseViewModel.n.observe(getViewLifecycleOwner(), new StyleObserver(this, 3));
        // observe style
        noiseViewModel.o.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 4));
        k_2 viewModel = noiseViewModel;
        // Created on first use; the size check below keeps repeated x() calls from adding the two
        // items again.
        if (viewModel.q == null) {
            viewModel.q = new ArrayList<>();
        }
        // Fill the style list once: "none" and "reduce noise"
        if (viewModel.q.size() <= 0) {
            Context context = viewModel.r;
            viewModel.q.add(new StyleItem(context.getResources().getString(R.string._none), R.drawable.icon_list_none));
            viewModel.q.add(new StyleItem(context.getResources().getString(R.string.reduce_noise), R.drawable.icon_audio_volume_speed));
            // Setting n notifies the StyleObserver registered above.
            viewModel.n.setValue(viewModel.q);
        }
        // The asset comes through the shared view model linked in A(); a null asset, a non-audio
        // asset or another class leaves the selection untouched.
        HAEAsset asset = noiseViewModel.p.o();
        // A style is preselected only for audio assets of type AudioAsset: index 1 when loop is set,
        // otherwise 0.
        if (asset != null && asset.getType() == HAEAsset.HAEAssetType.AUDIO
                && asset instanceof AudioAsset) {
            noiseViewModel.o.setValue(((AudioAsset) asset).loop ? 1 : 0);
        }
    }

    /**
     * Index 0 turns the adapter state off and index 1 turns it on. Any other index leaves the
     * adapter unchanged but still sets allTrackOnclick to false; for example, a tap at index 2
     * clears the flag.
     */
    @Override
    public final void onItemClick(int i, Object styleItem) {
        boolean allTracks = false;
        if (i == 0) {
            noiseAdapter.a(false);
        }
        if (i == 1) {
            noiseAdapter.a(true);
            allTracks = true;
        }
        allTrackOnclick = allTracks;
    }
}
