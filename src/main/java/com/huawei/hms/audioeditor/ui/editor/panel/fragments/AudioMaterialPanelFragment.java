/*
 * Shows the sound-material picker: primary and secondary tab rows, a ViewPager2, a loading view
 * and an error view. onCreateView inflates the layout and runs j(), A(), x() and y() in that
 * order. That order matters because A() creates searchViewModel, which x() and y() both use, and
 * x() and y() also touch views bound in j(). x() asks searchViewModel for the "sound_section"
 * materials and observes materialList. y() observes selectedMaterial and errorMessage and sets the
 * click handlers. buildSelectedItem() joins the materialIds at the selected tab indices into one
 * request item.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.materials.model.IxleZaContent;

import app.binding3.DebouncedClickListener;

import com.welsalia.base.arch.ClickAction;
import com.welsalia.stop.watch.fragment.ChangeDispatcher;
import com.welsalia.stop.watch.fragment.SwitchObserver;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout;
import com.huawei.hms.audioeditor.ui.viewmodel.MaterialsViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import e.ConnectionUtils;

import ui.callbacks.MaterialsChangeObserver;

import java.util.ArrayList;

import display.ScreenUtils;

/**
 * 音频素材分类面板
 */

public class AudioMaterialPanelFragment extends BaseFragment {
    /**
     * Index into primaryItems read by buildSelectedItem(); it must be below primaryItems.size() or
     * get() throws.
     */
    public int selectedPrimaryIndex;

    /**
     * Index into secondaryItems, read only when that list is not empty.
     */
    public int selectedSecondaryIndex;

    public TabTopLayout primaryTabLayout;

    public TabTopLayout secondaryTabLayout;

    public RelativeLayout errorLayout;

    public RelativeLayout loadingLayout;

    public TextView titleView;

    public TextView errorTextView;

    public ViewPager2 viewPager;

    public ArrayList primaryItems;

    public ArrayList secondaryItems;

    public ArrayList primaryItemsCache;

    public ArrayList secondaryItemsCache;

    public MaterialsViewModel searchViewModel;

    public t_2 sharedViewModel;

    public ImageView closeButton;

    public ImageView searchButton;

    public static final int DEFAULT_VALUE = 0;

    public LoadingIndicatorView loadingIndicator;

    public SoundEffectItemFragment soundEffectFragment;

    @Override
    public final View onCreateView( @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 自己根据高度调整
        View v = inflater.inflate(R.layout.fragment_audio_material_main, container, false);
        // The panel height comes from ScreenUtils.getPanelHeight and not from the XML, and the
        // width fills the parent.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getPanelHeight(n)));
        // j() must run before x() and y(), which use the views it binds, and A() before them
        // because both read searchViewModel.
        j(v);
        A();
        x();
        y();
        return v;
    }

    @Override
    public final void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int l() {
        return R.layout.fragment_audio_material_main;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // postValue hands the value to the main thread later, so observers of loading see false
        // while hidden and true once shown again.
        if (hidden) {
            searchViewModel.loading.postValue(false);
        } else {
            searchViewModel.loading.postValue(true);
        }
    }

    @Override
    public final void j(View contentView) {
        closeButton = contentView.findViewById(R.id.iv_close);
        searchButton = contentView.findViewById(R.id.iv_search);
        primaryTabLayout = contentView.findViewById(R.id.tab_top_layout);
        secondaryTabLayout = contentView.findViewById(R.id.tab_second_layout);
        // For right-to-left layouts a scaleX of -1 mirrors both tab rows. Resetting to 1 in the
        // other branch keeps a view from staying mirrored after a direction change.
        if (ConnectionUtils.isRtlLayout()) {
            primaryTabLayout.setScaleX(-1.0f);
            secondaryTabLayout.setScaleX(-1.0f);
        } else {
            primaryTabLayout.setScaleX(1.0f);
            secondaryTabLayout.setScaleX(1.0f);
        }
        viewPager = contentView.findViewById(R.id.viewpager);
        titleView = contentView.findViewById(R.id.tv_title);
        errorLayout = contentView.findViewById(R.id.error_layout);
        errorTextView = contentView.findViewById(R.id.error_text);
        loadingLayout = contentView.findViewById(R.id.loading_layout);
        loadingIndicator = contentView.findViewById(R.id.indicator);
    }

    @Override
    public final void A() {

        // sharedViewModel is activity-scoped and shared with other fragments, while
        // searchViewModel is scoped to this fragment and is cleared with it.
        sharedViewModel = new ViewModelProvider(this.requireActivity(), p).get(t_2.class);

        searchViewModel = new ViewModelProvider(this, p).get(MaterialsViewModel.class);
        searchViewModel.activity = requireActivity();

        // All four lists start empty. buildSelectedItem() throws if it runs before primaryItems
        // holds an entry at selectedPrimaryIndex.
        primaryItems = new ArrayList<>();
        secondaryItems = new ArrayList<>();
        primaryItemsCache = new ArrayList<>();
        secondaryItemsCache = new ArrayList<>();
    }

    @Override
    public final void x() {
        titleView.setText(R.string.audio_loop);
        titleView.setTextSize(16);
        int selectedId = ContextCompat.getColor(requireActivity(), R.color.color_fff_86);
        int unselectedId = ContextCompat.getColor(requireContext(), R.color.text_color_main);
        int margin = ScreenUtils.dp2Px(requireActivity(), 8);

        // The loading view is shown before the request, so it covers the panel until the observer
        // gets a result.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.play();
        searchViewModel.searchMaterials("sound_section");
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // The observer gets the two tab colors and an 8 dp margin.
        searchViewModel.materialList.observe(getViewLifecycleOwner(), new MaterialsChangeObserver(this, selectedId, unselectedId, margin));

    }

    @Override
    public final void y() {
        // Each click handler is wrapped in DebouncedClickListener. The numbers passed to the
        // action classes choose which action runs.
        errorLayout.setOnClickListener(new DebouncedClickListener(new ClickAction(this, 3)));

        closeButton.setOnClickListener(new DebouncedClickListener(new com.welsalia.common.module.web.ClickAction(this, 5)));

        searchButton.setOnClickListener(new DebouncedClickListener(new com.welsalia.common.module.web.ClickAction(this, 3)));

        searchViewModel.selectedMaterial.observe(getViewLifecycleOwner(), new ChangeDispatcher(this, 1));
        searchViewModel.errorMessage
                .observe(getViewLifecycleOwner(), new SwitchObserver(this, 1));
    }

    public final IxleZaContent buildSelectedItem() {
        IxleZaContent selectedItem = new IxleZaContent();
        // With primary id "A1" and secondary id "B2" the result is "A1,B2". With no secondary
        // items it is just "A1".
        String materialId = ((IxleZaContent) primaryItems.get(selectedPrimaryIndex)).materialId;
        if (!secondaryItems.isEmpty()) {
            materialId = materialId + "," + ((IxleZaContent) secondaryItems.get(selectedSecondaryIndex)).materialId;
        }
        selectedItem.materialId = materialId;
        // Uses the same menu key that x() passes to searchMaterials.
        selectedItem.menuId = "sound_section";
        return selectedItem;
    }
}
