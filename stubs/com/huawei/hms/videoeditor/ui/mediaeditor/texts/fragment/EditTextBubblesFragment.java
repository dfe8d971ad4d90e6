// Stands in for the video editor kit's EditTextBubblesFragment (not in this repository): the bubble page of the text edit
// panel. It lists the materials server's bubbles through the kit's page model and its list, error, more-pages and
// failure observers (rows G with adapter H in list F, the empty view D, loading E, the retry view B with its text C, the
// page I, the load start O); the retry view (the app's ScreenActionListener 11) loads the page again. A tapped bubble is
// fetched first when not on the device, then put on the text (its bubble material, through the SDK's word edit).
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;

public class EditTextBubblesFragment extends BaseFragment {
    /** The page being loaded (as I), the empty view (as D), the loading view (as E) and the host activity (as s). */
    public int page;
    public View emptyView;
    public LoadingIndicatorView loadingIndicator;
    public FragmentActivity activity;
    /**
     * The load start (O), the page asked (I), the empty view (D), loading (E), the bubbles (G) with their adapter (H), and
     * whether the list is shown (J).
     */
    public long O;
    public int I;
    public View D;
    public LoadingIndicatorView E;
    public final java.util.ArrayList<Object> G = new java.util.ArrayList<>();
    public final com.huawei.hms.videoeditor.ui.material.MediaAdapter H = new com.huawei.hms.videoeditor.ui.material.MediaAdapter(null,
            com.huawei.hms.videoeditor.ui.R.layout.material_cell, G);
    public Boolean J;
    /** The list view F, the retry view B and the tab bar A (e loads a page). */
    public View F;
    public View B;
    /** The error text C on the retry view. */
    public static final int R_2 = 0;
    public android.widget.TextView C;
    public final Tabs A = new Tabs();

    public class Tabs {
        public int selected = -1;

        public void e(int index) {
            selected = index;
            page = index;
            pages.loadPage(TextPages.column(BUBBLES), index);
        }
    }

    /** The materials server's bubble column, and the page model the bubbles are listed and fetched through. */
    public static final String BUBBLES = "bubbles";
    public MaterialPageViewModel pages;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        F = list(context, H);
        B = C = new android.widget.TextView(context);
        E = loadingIndicator = new LoadingIndicatorView(context);
        D = emptyView = new View(context);
        return stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, F, B, E, D);
    }

    /** Registers the kit's observers of the bubble list, downloads and errors, and loads the first page. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LifecycleOwner owner = getViewLifecycleOwner();
        pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        H.listener = TextPages.rows(H, G, pages, this::apply);
        pages.downloadedItems.observe(owner, new com.welsalia.stop.watch.service.ViewUpdateObserver(this,
                com.welsalia.stop.watch.service.ViewUpdateObserver.BUBBLE));
        pages.errorMessage.observe(owner, new ui.callbacks.LiveDataDispatcher(this, 7));
        pages.errorMessage.observe(owner, new app.listeners.UpdateObserver(this, 8));
        pages.hasMorePages.observe(owner, new app.ui.observer.FragmentChangeObserver(this, 11));
        pages.downloadFailure.observe(owner, new app.listeners.ChangeHandler(this, 8));
        pages.downloadSuccess.observe(owner, holder -> {
            H.selectedItems.remove(holder.effect.contentId);
            apply(holder.effect);
        });
        com.welsalia.stop.watch.fragment.ScreenActionListener load = new com.welsalia.stop.watch.fragment.ScreenActionListener(this, 11);
        B.setOnClickListener(load);
        O = System.currentTimeMillis();
        load.onClick(B);
    }

    /** Puts the bubble (its folder as the bubble material's key, its id as the value) on the text. */
    private void apply(material.MaterialItem bubble) {
        EditPanelFragment panel = TextPages.panel(this);
        if (panel != null) {
            panel.edit(text -> {
                text.colorInfo.key = TextPages.path(bubble);
                text.colorInfo.value = bubble.contentId;
            });
        }
    }
}
