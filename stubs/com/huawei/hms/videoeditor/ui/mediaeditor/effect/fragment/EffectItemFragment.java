// Stands in for the video editor kit's effect list page (not in this repository): the rows' adapter z (the kit's H:
// selected row A, downloaded effects v), the effects H, the selected row J and N, the panel F whose s (the effect
// material manager) fetches a chosen effect and hands a ready one on, the page model E and the has-selection flag M.
// One page per sub-column of the effect panel: it lists the column's effects through the kit's download model, fetches
// a chosen one through the asset model's material manager and hands a ready one to the panel; the panel's None
// clears its selected row (the app's ChangeHandler 5, FragmentChangeObserver 8).
package com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.AssetViewModel;
import com.huawei.hms.videoeditor.ui.material.MaterialDownloadViewModel;
import com.welsalia.stop.watch.service.ViewUpdateObserver;

import listeners.UiLiveDataObserver;
import material.MaterialItem;

public class EffectItemFragment extends BaseFragment {
    public static int O;

    public static class Rows extends com.huawei.hms.videoeditor.ui.material.H {
    }

    public interface OnSelected {
        void onSelected(int position, int previousPosition, MaterialItem item);
    }

    public static class Panel {
        public app.materials.listeners.EffectCallback s;
    }

    /** s: has a selection; p: the effect chosen; q: the selection was cleared. */
    public static class Model {
        public final MutableLiveData<Boolean> s = new MutableLiveData<>();
        public final MutableLiveData<Object> p = new MutableLiveData<>();
        public final MutableLiveData<Boolean> q = new MutableLiveData<>();
    }

    /** The effects listed. */
    public final java.util.ArrayList<Object> H = new java.util.ArrayList<>();

    public final Rows z = new Rows();
    public final Panel F = new Panel();
    public final Model E = new Model();
    public int J = -1;
    public int N;
    public Boolean M;
    /** The page loaded, and the empty and loading views. */
    public int pageIndex;
    public android.view.View emptyView;
    public androidx.core.widget.ContentLoadingProgressBar loadingView;
    /** The sub-column the page lists, and its rows. */
    public MaterialItem column;
    public RecyclerView list;

    public Context getT() {
        return s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        emptyView = new View(context);
        loadingView = new androidx.core.widget.ContentLoadingProgressBar(context);
        z.rows = H;
        z.B = new EffectItemFragment$b(this);
        list = list(context, z);
        LinearLayout root = stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, emptyView, loadingView);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        return root;
    }

    /** Lists the column's first page; a chosen effect on the device goes to the panel. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MaterialDownloadViewModel pages = new ViewModelProvider(this).get(MaterialDownloadViewModel.class);
        pages.downloadedItems.observe(getViewLifecycleOwner(), new UiLiveDataObserver(this, 4));
        AssetViewModel assets = new ViewModelProvider(this).get(AssetViewModel.class);
        F.s = assets.manager;
        assets.status.observe(getViewLifecycleOwner(), new ViewUpdateObserver(this, ViewUpdateObserver.VIDEO));
        F.s.listener = (position, previousPosition, item) -> E.p.postValue(item);
        if (getParentFragment() instanceof EffectPanelFragment) {
            EffectPanelFragment panel = (EffectPanelFragment) getParentFragment();
            E.p.observe(getViewLifecycleOwner(), chosen -> panel.apply((MaterialItem) chosen));
            panel.cleared.observe(getViewLifecycleOwner(), new app.listeners.ChangeHandler(this, 5));
        }
        E.s.observe(getViewLifecycleOwner(), new app.ui.observer.FragmentChangeObserver(this, 8));
        if (column != null) {
            pages.loadPage(column, pageIndex);
        }
    }
}
