// Stands in for the video editor kit's EditTextAnimateFragment (not in this repository): the animation page of the text
// edit panel. The words In, Out and Loop choose the kind F; it lists the materials server's text animations through the
// kit's page model and its list, more-pages, progress and failure observers (rows X in list H with adapter B, loading
// E, the text's animations V, its duration K and the animation length N). A tapped animation is fetched first when not
// on the device, then put on the text as its in, out or loop animation through the SDK's word edit; the panel replays it.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ui.dispatch.UiActionRunnable;
import app.utils2.CommonUtils;
import geom.StringPair;
import material.MaterialItem;

public class EditTextAnimateFragment extends BaseFragment {
    public static final int g0 = 0;
    public final ArrayList<Object> X = new ArrayList<>();
    public final Map<Integer, Object> V = new HashMap<>();
    public final AnimationItemAdapter B = new AnimationItemAdapter();
    public RecyclerView H;
    public LoadingIndicatorView E;
    public View P;
    public Boolean U;
    public int F;
    public int G;
    public int T;
    public long J;
    public long K;
    public long N;
    public int shownKind = -1;
    /** The value holder and the duration bar shown while it is touched. */
    public final com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment.ValueHolder y =
            new com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment.ValueHolder();
    public android.widget.SeekBar I;

    /** Shows the animation of the given kind from the text's animations. */
    public void L(Map<Integer, Object> animations, int position) {
        shownKind = position;
    }

    /** The materials server's text animation column, and the page model the animations are listed and fetched through. */
    public static final String ANIMATIONS = "text_animations";
    public MaterialPageViewModel pages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        H = list(context, B);
        E = new LoadingIndicatorView(context);
        P = new View(context);
        return stack(context, ViewGroup.LayoutParams.WRAP_CONTENT,
                buttons(context, new String[] {"In", "Out", "Loop"}, view -> F = 0, view -> F = 1, view -> F = 2), H, E, P);
    }

    /** Takes the text's animations and span, registers the kit's observers and lists the first page of animations. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditPanelFragment panel = TextPages.panel(this);
        HVEWordAsset text = panel == null ? null : panel.text();
        if (text != null) {
            V.putAll(TextPages.animationsOf(text));
            K = text.endTime - text.startTime;
        }
        LifecycleOwner owner = getViewLifecycleOwner();
        pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        B.tapped = this::pick;
        pages.downloadedItems.observe(owner, new com.welsalia.stop.watch.fragment.UiEventObserver(this, 11));
        pages.hasMorePages.observe(owner, new com.welsalia.stop.watch.vm.LiveDataForwarder(this, 14));
        pages.downloadProgress.observe(owner, new com.welsalia.stop.watch.fragment.ChangeDispatcher<>(this, 9));
        pages.downloadFailure.observe(owner, new com.welsalia.stop.watch.fragment.SwitchObserver(this, 9));
        pages.downloadSuccess.observe(owner, holder -> apply(holder.effect));
        pages.loadPage(TextPages.column(ANIMATIONS), T);
    }

    /** The row at position was tapped: its animation goes on the text, fetched first when not on the device. */
    private void pick(int position) {
        MaterialItem item = (MaterialItem) X.get(position);
        G = position;
        B.q = position;
        B.notifyDataSetChanged();
        if (!CommonUtils.isBlank(TextPages.path(item))) {
            apply(item);
        } else {
            pages.downloadMaterial(position, position, position, item);
        }
    }

    /** Puts the animation on the text as the kind chosen, then the panel replays the text's animations. */
    private void apply(MaterialItem animation) {
        EditPanelFragment panel = TextPages.panel(this);
        if (panel == null || panel.text() == null) {
            return;
        }
        panel.edit(text -> {
            StringPair kind = F == 0 ? text.enterAnimation : F == 1 ? text.leaveAnimation : text.loopAnimation;
            kind.key = TextPages.path(animation);
            kind.value = animation.contentId;
        });
        HashMap<Integer, app.media.AnimationData> animations = TextPages.animationsOf(panel.text());
        V.putAll(animations);
        panel.animations.animationMap.setValue(animations);
        panel.I.post(new UiActionRunnable(panel, 6));
    }
}
