// Stands in for the video editor kit's StickerItemFragment (not in this repository): the sticker rows H with adapter z, the
// error view A/B, the loading view C with its indicator D, the page I and the model E. One page per
// sub-column of the sticker panel: it lists the column's stickers through the kit's page model, fetches a chosen one
// through the asset model's material manager (the kit's result observer hands it to E.s) and gives a ready one to the
// panel's sticker observer.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.material.AssetViewModel;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.welsalia.stop.watch.fragment.ChangeDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.listeners.ChangeHandler;
import app.utils2.CommonUtils;
import material.MaterialItem;
import ui.callbacks.UiChangeObserver;

public class StickerItemFragment extends BaseFragment {
    /** The rows, each the sticker's name: a sticker on the device is chosen at once, another is fetched first. */
    public static class Adapter extends KitRowsAdapter {
        public final Map<String, Object> v = new HashMap<>();
        public int A = -1;
    }

    public interface ResultCallback {
        void onResult(int position, int listPosition, MaterialItem content);
    }

    /** The sticker page's model: the chosen sticker p and the download result callback s. */
    public static class Model {
        public final MutableLiveData<Object> p = new MutableLiveData<>();
        public ResultCallback s;
    }

    public static final int N = 0;
    public final ArrayList<Object> H = new ArrayList<>();
    public final Adapter z = new Adapter();
    public final Model E = new Model();
    public FragmentActivity t;
    public View A;
    public TextView B;
    public View C;
    public LoadingIndicatorView D;
    public int I;
    public int J = -1;
    /** The sub-column the page lists, its rows, and the material manager that fetches a chosen sticker. */
    public MaterialItem column;
    public RecyclerView list;
    public app.materials.listeners.EffectCallback manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        t = requireActivity();
        A = new View(t);
        B = new TextView(t);
        C = new View(t);
        D = new LoadingIndicatorView(t);
        z.rows = H;
        z.tapped = this::choose;
        list = list(t, z);
        LinearLayout root = stack(t, 120, list);
        for (View state : new View[] {A, B, C, D}) {
            root.addView(state, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        }
        return root;
    }

    /** Registers the kit's list and result observers, hands chosen stickers to the panel and lists the first page. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MaterialPageViewModel pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        pages.downloadedItems.observe(getViewLifecycleOwner(), new UiChangeObserver(this, 8));
        AssetViewModel assets = new ViewModelProvider(this).get(AssetViewModel.class);
        manager = assets.manager;
        assets.status.observe(getViewLifecycleOwner(), new ChangeDispatcher<>(this, 8));
        E.s = (position, listPosition, content) -> E.p.postValue(content);
        if (getParentFragment() != null) {
            E.p.observe(getViewLifecycleOwner(), new ChangeHandler(getParentFragment(), 7));
        }
        if (column != null) {
            pages.loadPage(column, I);
        }
    }

    /** The row at position was tapped. */
    public void choose(int position) {
        MaterialItem item = (MaterialItem) H.get(position);
        J = z.A;
        z.A = position;
        if (!CommonUtils.isBlank(item.localPath)) {
            E.p.setValue(item);
        } else if (manager != null && !z.v.containsKey(item.contentId)) {
            manager.onEffectSelected(J, position, item);
        }
    }
}
