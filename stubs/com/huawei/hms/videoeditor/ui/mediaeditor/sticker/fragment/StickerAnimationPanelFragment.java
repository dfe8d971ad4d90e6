// Stands in for the video editor kit's StickerAnimationPanelFragment (not in this repository): the animation panel of the
// sticker or text picked on the preview (P). The words In and Out choose the kind (H); it lists None and the materials
// server's sticker animations (column 110000000000000025, loaded by the app's ClickDispatcher 4, which the retry view
// runs again) through the kit's page model and its error, progress, result (ChangeHandler 6 applies), failure and
// more-pages observers. L puts a chosen animation on the clip, None takes the kind's off, one undo step: a sticker's through
// the kit's material model (addAnimation, removeAnimation), a text's through the SDK's word edit; then the preview goes to the
// animation's start (DispatchRunnable 2).
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.command.EffectsTask;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.huawei.hms.videoeditor.ui.material.MaterialViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.a_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TextPages;

import app.edit.WordAssetTask;
import app.media.AnimationData;
import app.media.TextStyleHolder;
import app.ui.dispatch2.DispatchRunnable;
import app.utils2.CommonUtils;
import geom.StringPair;
import material.MaterialItem;

public class StickerAnimationPanelFragment extends BaseFragment {
    public LoadingIndicatorView G;
    public Boolean V;
    /**
     * The animation rows (J, in the list z, their materials Y) and the one chosen (I); the timeline (B), the clip (P),
     * its animations by kind (W) and which of in/out/loop the panel is on (H). L applies a downloaded animation.
     */
    public static int j0;
    public final com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter J =
            new com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter();
    public final java.util.ArrayList<Object> Y = new java.util.ArrayList<>();
    public androidx.recyclerview.widget.RecyclerView z;
    public int I;
    public int H;
    public com.huawei.hms.videoeditor.ui.material.Oa B = new com.huawei.hms.videoeditor.ui.material.Oa();
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset P;
    public final java.util.HashMap<Integer, AnimationData> W = new java.util.HashMap<>();
    public MaterialItem applied;

    /** Puts the animation (None: none) on the clip as the kind chosen, and goes to its start. */
    public void L(MaterialItem item, boolean keepLoop) {
        applied = item;
        boolean none = item == null || CommonUtils.isBlank(TextPages.path(item));
        if (P instanceof HVEWordAsset) {
            WordAssetTask task = new WordAssetTask((HVEWordAsset) P);
            StringPair kind = H == 0 ? task.initialSnapshot.enterAnimation : task.initialSnapshot.leaveAnimation;
            kind.key = none ? "" : TextPages.path(item);
            kind.value = none ? "" : item.contentId;
            host().run(task);
            W.clear();
            W.putAll(TextPages.animationsOf((HVEWordAsset) P));
        } else if (P != null) {
            new EffectsTask(P, () -> {
                if (none) {
                    MaterialViewModel.removeAnimation(B, P, W, H);
                } else {
                    animations.addAnimation(B, P, item.name, TextPages.path(item), item.contentId, P.startTime,
                            P.startTime + ANIMATION_LENGTH, H == 0, false);
                }
            }).execute();
            W.clear();
            MaterialViewModel.collectAnimations(P, W, HVEEffect.HVEEffectType.ANIMATION);
        }
        host().tracks.M();
        z.post(new DispatchRunnable(this, 2));
    }
    /** U: the list shown (0 the animations); E the retry view; C loads a column by id. */
    public int U;
    public android.view.View E;
    /** The error text F; f0: when the load began. */
    public android.widget.TextView F;
    public long f0;
    public final Columns C = new Columns();

    public class Columns {
        public String requested;

        public void i(String columnId) {
            requested = columnId;
            pages.loadPage(TextPages.column(columnId), 0);
        }
    }

    /** An animation's length (ms), the kit's material model that puts it on a sticker, and the page model. */
    public static final long ANIMATION_LENGTH = 500L;
    public MaterialViewModel animations;
    public MaterialPageViewModel pages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        z = list(context, J);
        G = new LoadingIndicatorView(context);
        E = F = new android.widget.TextView(context);
        return stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, buttons(context, new String[] {"In", "Out"}, view -> H = 0,
                view -> H = 1), z, G, E);
    }

    /** Takes the picked clip and its animations, registers the kit's observers and loads the animation column. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a_2 picked = host().menu.A.picked.getValue();
        P = picked == null ? null : picked.a;
        if (P instanceof HVEWordAsset) {
            W.putAll(TextPages.animationsOf((HVEWordAsset) P));
        } else if (P != null) {
            MaterialViewModel.collectAnimations(P, W, HVEEffect.HVEEffectType.ANIMATION);
        }
        B.x(host().editor.m().currentTime);
        LifecycleOwner owner = getViewLifecycleOwner();
        animations = new ViewModelProvider(this).get(MaterialViewModel.class);
        animations.videoEditor = host().editor;
        pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        app.listeners.ChangeHandler apply = new app.listeners.ChangeHandler(this, 6);
        J.tapped = position -> {
            MaterialItem item = (MaterialItem) Y.get(position);
            if (position == 0) {
                L(null, true);
            } else if (!CommonUtils.isBlank(TextPages.path(item))) {
                TextStyleHolder ready = new TextStyleHolder();
                ready.startIndex = ready.endIndex = position;
                ready.materialId = item.id;
                ready.effect = item;
                apply.onChanged(ready);
            } else {
                pages.downloadMaterial(position, position, position, item);
            }
        };
        pages.downloadedItems.observe(owner, items -> {
            Y.clear();
            Y.addAll(MaterialViewModel.createNoneList());
            Y.addAll(items);
            J.b(Y);
        });
        pages.errorMessage.observe(owner, new app.listeners.UpdateObserver(this, 6));
        pages.downloadProgress.observe(owner, new app.ui.observer.FragmentChangeObserver(this, 10));
        pages.downloadSuccess.observe(owner, apply);
        pages.downloadFailure.observe(owner, new com.welsalia.stop.watch.service.ViewUpdateObserver(this,
                com.welsalia.stop.watch.service.ViewUpdateObserver.ANIMATION));
        pages.hasMorePages.observe(owner, new com.welsalia.stop.watch.vm.DispatchingObserver(this, 12));
        audio.export.ui.ClickDispatcher load = new audio.export.ui.ClickDispatcher(this, 4);
        E.setOnClickListener(load);
        f0 = System.currentTimeMillis();
        load.onClick(E);
    }
}
