// Stands in for the video editor kit's FilterPanelFragment (not in this repository): the filter rows O in list A with adapter P
// and the more-pages flag X. Opened over the editor, it loads the filter column and its first page of filters from the
// materials server through the kit's page model, shows them through the kit's list observer, downloads a chosen filter
// through the page model and puts it on the selected clip (with none selected, on an effect lane from the playhead, 3 s
// long) through the row click. None takes the filter off, Adjust opens the adjust panel and Done closes the panel.
package com.huawei.hms.videoeditor.ui.mediaeditor.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.huawei.hms.videoeditor.ui.material.Oa;

import java.util.ArrayList;
import java.util.Map;

import app.click.DispatchingClickListener;
import app.listeners.UpdateObserver;
import app.ui.listener.ItemClickDispatcher;
import com.welsalia.common.module.mine.shortcut.PanelClickListener;
import com.welsalia.stop.watch.fragment.ScreenActionListener;
import com.welsalia.stop.watch.vm.DispatchingObserver;
import com.welsalia.stop.watch.vm.LiveDataForwarder;
import material.MaterialItem;
import ui.callbacks.LiveDataDispatcher;
import ui.callbacks.ObserverDispatcher;

public class FilterPanelFragment extends BaseFragment {
    public static class Adapter extends b {
        /** The chosen row and the leading rows, under LiveDataDispatcher 3's names. */
        public int selectedIndex = -1;
        public final java.util.List<Object> items = new ArrayList<>();
    }

    public final ArrayList<Object> O = new ArrayList<>();
    public final Adapter P = new Adapter();
    /** The page loaded (LiveDataDispatcher 3's name). */
    public int page;
    public RecyclerView A;
    /** Whether the filter column has more pages. */
    public boolean X;
    /** The content view E, the loading indicator F, the strength bar B, the empty view C, the tab W, the filters L, the chosen J, the model H. */
    public android.view.View C;
    public android.view.View E;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView F;
    /** The error text D; i0: when the load began. */
    public android.widget.TextView D;
    public long i0;
    public android.widget.SeekBar B;
    public int W;
    public final ArrayList<Object> L = new ArrayList<>();
    public int J;
    public k_2 H = new k_2();
    /** The "no filter" row Q, the applied filters e0 (0: the one shown), the preview model G, the editor I, the
     *  selected clip f0 and whether the filter goes on it (Z) rather than on an effect lane. */
    public android.view.View Q;
    public final java.util.HashMap<Integer, Object> e0 = new java.util.HashMap<>();
    public com.huawei.hms.videoeditor.ui.material.Oa G;
    public com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor I;
    public com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset f0;
    public boolean Z;
    public boolean strengthShown;
    public static final int l0 = 0;

    /** The chosen filter N with its name T, path S, id U and strength V (R_2 percent), its span g0..h0, and Y. */
    public material.MaterialItem N;
    public String S;
    public String T;
    public String U;
    public float V;
    public int R_2 = 80;
    public long g0;
    public long h0;
    public boolean Y;

    /** Fetches a filter the list shows but the device lacks. */
    public final class c implements b.a_2 {
        public final FilterPanelFragment outer = FilterPanelFragment.this;

        @Override
        public void a(int position, int index) {
            material.MaterialItem item = (material.MaterialItem) O.get(index);
            P.w.put(item.id, position);
            if (pages != null) {
                pages.downloadMaterial(position, position, index, item);
            }
        }
    }

    /** The page model the filters are listed and downloaded through. */
    public MaterialPageViewModel pages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        P.rows = O;
        P.x = new c();
        A = list(context, P);
        B = new android.widget.SeekBar(context);
        C = new View(context);
        D = new TextView(context);
        E = new View(context);
        F = new com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView(context);
        LinearLayout bar = buttons(context, new String[] {"None", "Adjust", "Done"}, new PanelClickListener(this, 5),
                view -> com.huawei.hms.videoeditor.ui.mediaeditor.menu.k_2.b.a.a(
                        com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment.FILTER, new FilterAdjustPanelView()),
                new ScreenActionListener(this, 9));
        Q = bar.getChildAt(0);
        return stack(context, 120, bar, A, B, E, F, C, D);
    }

    /**
     * Takes the editor, the playhead and the selected clip, registers the kit's observers of the filter columns, pages
     * and downloads, and loads the filter column (the error view's tap loads it again).
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        G = new Oa();
        // the preview model's playhead is the screen's: the row click seeks the preview there before the filter goes on
        host().playTime.observe(getViewLifecycleOwner(), G::x);
        I = Oa.R();
        HVEAsset selected = Oa.g();
        f0 = selected instanceof HVEEffectAsset ? (HVEEffectAsset) selected : null;
        Z = f0 != null;
        pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        H.columns.observe(getViewLifecycleOwner(), columns -> {
            if (columns != null && !columns.isEmpty()) {
                MaterialItem column = new MaterialItem();
                column.id = columns.get(0).columnId;
                pages.loadPage(column, page);
            }
        });
        H.error.observe(getViewLifecycleOwner(), new UpdateObserver(this, 3));
        pages.errorMessage.observe(getViewLifecycleOwner(), new UpdateObserver(this, 3));
        pages.downloadedItems.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 3));
        pages.downloadFailure.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 8));
        pages.downloadProgress.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 4));
        pages.hasMorePages.observe(getViewLifecycleOwner(), new LiveDataForwarder(this, 9));
        pages.downloadSuccess.observe(getViewLifecycleOwner(), holder -> {
            // The unpacked filter is on the device now: the row's click puts it on.
            MaterialItem item = holder.effect;
            item.localPath = item.firstText;
            // The list may have been loaded again meanwhile: its row for the material is the one the click reads.
            if (holder.endIndex < O.size() && item.equals(O.get(holder.endIndex))) {
                ((MaterialItem) O.get(holder.endIndex)).localPath = item.localPath;
            }
            P.w.remove(item.id);
            new ItemClickDispatcher(P, item, holder.startIndex, holder.endIndex, null, null, 1).onClick(A);
        });
        DispatchingClickListener load = new DispatchingClickListener(this, 13);
        C.setOnClickListener(load);
        load.onClick(C);
    }

    /** Shows or hides the strength controls. */
    public void L(boolean show) {
        strengthShown = show;
    }
}
