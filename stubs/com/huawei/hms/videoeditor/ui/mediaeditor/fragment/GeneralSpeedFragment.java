// Stands in for the video editor kit's GeneralSpeedFragment (not in this repository): the curve rows L (and the fetched K) in
// list I with adapter O, the no-curve view P, the chosen name T, the page Q and the page model B.
// Opened from the speed row on the clip the menu works on, it loads the speed curve column (its contents are the curve
// pages) from the materials server through the app's MaterialViewModel and its first page through the page model, lists
// it behind the Custom row through the app's observers, downloads a tapped curve and puts it on the clip through the
// app's download observer (L: the host's setSpeedCurve); None (the app's ClickDispatchListener 8) takes the curve off.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.material.MaterialViewModel;
import com.huawei.hms.videoeditor.ui.material.Q;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.welsalia.stop.watch.fragment.ScreenActionListener;
import com.welsalia.stop.watch.fragment.SwitchObserver;
import com.welsalia.stop.watch.fragment.UiEventObserver;
import com.welsalia.stop.watch.view.TaggedObserver;
import com.welsalia.stop.watch.vm.ClickDispatchListener;
import com.welsalia.stop.watch.vm.DispatchingObserver;
import com.welsalia.stop.watch.vm.LiveDataForwarder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.Zoom;
import app.listeners.UiChangeObserver;
import material.MaterialItem;

public class GeneralSpeedFragment extends BaseFragment {
    public static class Adapter extends KitRowsAdapter {
        public final Map<String, Object> w = new HashMap<>();
        public int v = -1;
    }

    /** The materials server's column of speed curves (this stand-in's own id). */
    public static final String COLUMN = "speed_curve";
    public final ArrayList<Object> L = new ArrayList<>();
    public final ArrayList<Object> K = new ArrayList<>();
    public final ArrayList<Zoom> M = new ArrayList<>();
    public final Adapter O = new Adapter();
    public RecyclerView I;
    public FragmentActivity t;
    public View P;
    public Q B;
    public Object N;
    public String T;
    public Boolean R_2;
    public long U;
    public int Q;
    public static final int Y = 0;
    /** The chosen speed curve (its unpacked material). */
    public String S;
    /** The curves model, and the main-lane clip the curve goes on. */
    public MaterialViewModel columns;
    private int clip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout bar = buttons(context, new String[] {"None", "Back"}, new ClickDispatchListener(this, 8),
                new ScreenActionListener(this, 10));
        P = bar.getChildAt(0);
        O.rows = L;
        O.tapped = this::pick;
        O.progressId = R.id.item_progress_curve_speed;
        O.downloadId = R.id.item_download_view_curve_speed;
        I = list(context, O);
        LinearLayout root = stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, bar);
        root.addView(I, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        return root;
    }

    /** Takes the clip, registers the kit's observers of the curves and page models and loads the curve column. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        t = requireActivity();
        clip = ((VideoClipsActivity) t).clipIndex();
        columns = new ViewModelProvider(this).get(MaterialViewModel.class);
        B = new ViewModelProvider(this).get(Q.class);
        LifecycleOwner owner = getViewLifecycleOwner();
        columns.materials.observe(owner, new TaggedObserver(this, 8));
        columns.errorMessage.observe(owner, new UiEventObserver(this, 6));
        B.errorMessage.observe(owner, new UiEventObserver(this, 6));
        B.downloadedItems.observe(owner, new SwitchObserver(this, 6));
        B.hasMorePages.observe(owner, new LiveDataForwarder(this, 11));
        B.downloadFailure.observe(owner, new DispatchingObserver(this, 10));
        UiChangeObserver downloaded = new UiChangeObserver(this, 5);
        B.downloadSuccess.observe(owner, holder -> {
            // the curve is the unpacked material
            holder.effect.curve = holder.effect.firstText;
            downloaded.onChanged(holder);
        });
        U = System.currentTimeMillis();
        columns.loadMaterialsFor(COLUMN);
    }

    /** A tapped curve is fetched, then put on (UiChangeObserver 5); the Custom row's curve editor is not here. */
    private void pick(int position) {
        MaterialItem item = (MaterialItem) L.get(position);
        if (position > 0 && !O.w.containsKey(item.id)) {
            O.w.put(item.id, position);
            B.downloadMaterial(position, position, position, item);
        }
    }

    /** Goes back to the plain speed row. */
    public void O() {
        ((VideoClipsActivity) t).openMenu(MenuFragment.SPEED);
    }

    /** Clears the chosen curve. */
    public void N() {
        S = null;
    }

    /** Puts the named curve's points on the clip (null: takes the curve off). */
    public void L(String name, List<Zoom> points) {
        VideoClipsActivity host = (VideoClipsActivity) t;
        host.setSpeedCurve(clip, name, points);
        host.tracks.M();
    }
}
