// Stands in for the video editor kit's AnimationPanelFragment (not in this repository): the animation rows Y in list z with
// adapter I, the error view B/C, loading D, the clip P and its animations W on editor E.
// Opened over the editor on the clip the menu works on, it loads the clip animation column (its contents are the In and
// Out tabs) from the materials server through the app's MaterialViewModel and lists the tab's page behind a None row
// through the app's list observer; a tapped animation is downloaded and put on the clip for the tab's side through the
// app's download observer (L: MaterialViewModel.addAnimation) as one history step; None takes the side's animation off.
package com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.command.EffectsTask;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialViewModel;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.material.n_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.welsalia.stop.watch.fragment.ChangeDispatcher;
import com.welsalia.stop.watch.fragment.UiEventObserver;
import com.welsalia.stop.watch.view.TaggedObserver;
import com.welsalia.stop.watch.vm.ClickDispatchListener;
import com.welsalia.stop.watch.vm.DispatchingObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import material.MaterialItem;
import ui.callbacks.UiChangeObserver;

public class AnimationPanelFragment extends BaseFragment {
    /** The materials server's column of clip animations (this stand-in's own id). */
    public static final String COLUMN = "clip_animation";
    public static final int i0 = 0;
    public final ArrayList<MaterialItem> Y = new ArrayList<>();
    public final HashMap<Integer, app.media.AnimationData> W = new HashMap<>();
    public final AnimationItemAdapter I = new AnimationItemAdapter();
    public RecyclerView z;
    public View B;
    public TextView C;
    public LoadingIndicatorView D;
    public Oa E;
    public HVEAsset P;
    public Boolean V;
    public long e0;
    /** G: the tab's side (0 in, 1 out); H: the chosen row. */
    public int G;
    public int H;
    public MaterialItem applied;
    /** U: the page loaded (0 the first); the clip spans J..K (ms); O: the animation length shown. */
    public int U;
    public long J;
    public long K;
    public long O;
    public int shownRow = -1;
    /** The animations model, and the column's tabs. */
    public MaterialViewModel model;
    private List<MaterialItem> tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout bar = buttons(context, new String[] {"In", "Out", "Back"}, view -> tab(0), view -> tab(1),
                new ClickDispatchListener(this, 5));
        I.tapped = this::pick;
        z = list(context, I);
        C = new TextView(context);
        B = C;
        B.setVisibility(View.GONE);
        D = new LoadingIndicatorView(context);
        return stack(context, 120, bar, z, B, D);
    }

    /** Takes the clip and its animations, registers the kit's observers of the animations model and loads the column. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoClipsActivity host = host();
        E = new Oa();
        E.x(host.editor.m().currentTime);
        P = host.main().getAsset(host.clipIndex());
        J = P.startTime;
        K = P.endTime;
        MaterialViewModel.collectAnimations(P, W, HVEEffect.HVEEffectType.ANIMATION);
        model = new ViewModelProvider(this).get(MaterialViewModel.class);
        model.videoEditor = host.editor;
        LifecycleOwner owner = getViewLifecycleOwner();
        // the first answer's tabs (a column list fetched again leaves the list shown)
        model.materials.observe(owner, columns -> {
            if (tabs == null) {
                tabs = columns;
                tab(G);
            }
        });
        model.selectedMaterials.observe(owner, new UiChangeObserver(this, 2));
        model.decompressedItem.observe(owner, new TaggedObserver(this, 4));
        model.progressItem.observe(owner, new UiEventObserver(this, 3));
        model.errorMessage.observe(owner, new ChangeDispatcher<>(this, 4));
        model.loadingFinished.observe(owner, new DispatchingObserver(this, 5));
        e0 = System.currentTimeMillis();
        model.loadMaterialsFor(COLUMN);
    }

    /** Lists the tab's first page (side 0 in, 1 out) behind the None row. */
    private void tab(int side) {
        G = side;
        U = 0;
        Y.clear();
        Y.addAll(MaterialViewModel.createNoneList());
        I.b(Y);
        if (tabs != null && side < tabs.size()) {
            model.loadMaterialPage(tabs.get(side), U);
        }
    }

    /** A tapped row: None takes the side's animation off; an animation is fetched, then put on (TaggedObserver 4). */
    private void pick(int position) {
        I.q = position;
        H = position;
        I.notifyDataSetChanged();
        if (position > 0) {
            model.downloadMaterial(position, position, Y.get(position));
            return;
        }
        new EffectsTask(P, () -> n_2.e(E, P, W, G)).execute();
        host().tracks.M();
    }

    /** Shows the saved animation at row with its length bar. */
    public void M(HashMap<Integer, app.media.AnimationData> animations, int row) {
        shownRow = row;
    }

    /** Puts the chosen (downloaded) animation on the clip for the tab's side, O ms long, as one history step. */
    public void L(MaterialItem item) {
        applied = item;
        boolean in = G == 0;
        long start = in ? P.startTime : P.endTime - O;
        new EffectsTask(P, () -> model.addAnimation(E, P, item.name, item.firstText, item.contentId, start, start + O, in, false))
                .execute();
        MaterialViewModel.collectAnimations(P, W, HVEEffect.HVEEffectType.ANIMATION);
        host().tracks.M();
    }
}
