// Stands in for the video editor kit's TransitionPanelFragment (not in this repository): the transition rows N with adapter G,
// the duration bar B with its label I, the error view T/U, loading W, the editor D and the
// chosen row J. Opened over the editor on the cut after a clip, it loads the transition column from the materials server
// (the app's ActionClickListener 7) and its first page through the kit's page model, lists it through the app's list
// observer behind a None row, downloads a tapped transition through the page model and puts it on the cut through the
// host's InsertEffectTask; None takes the cut's transition off, All (the app's ClickDispatchListener 10) puts the transition
// picked (Y) on every cut, as one step.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.videoeditor.sdk.command.StepsTask;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import java.util.ArrayList;

import app.listeners.UiChangeObserver;
import app.utils2.CommonUtils;
import com.welsalia.stop.watch.dialog.ActionClickListener;
import com.welsalia.stop.watch.fragment.UiEventObserver;
import com.welsalia.stop.watch.vm.DispatchingObserver;
import com.welsalia.stop.watch.vm.LiveDataForwarder;
import material.MaterialItem;

public class TransitionPanelFragment extends BaseFragment {
    /** The rows as words; a tap hands its position to tapped. */
    public static class Adapter extends com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter {
        public java.util.function.IntConsumer tapped;

        @NonNull
        @Override
        public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView word = new TextView(parent.getContext());
            word.setPadding(16, 16, 16, 16);
            return new RViewHolder(word);
        }

        @Override
        public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
            holder.itemView.setSelected(position == q);
            ((TextView) holder.itemView).setText(((MaterialItem) o.get(position)).name);
            holder.itemView.setOnClickListener(view -> tapped.accept(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return o.size();
        }
    }

    /** The duration bar. */
    public static class DurationBar extends SeekBar {
        public DurationBar(Context context) {
            super(context);
        }

        public void setSeekBarProgress(int progress) {
            setProgress(progress);
        }
    }

    public static final int h0 = 0;
    public final ArrayList<Object> N = new ArrayList<>();
    public Adapter G = new Adapter();
    public DurationBar B;
    public View I;
    public View T;
    public TextView U;
    public LoadingIndicatorView W;
    public Oa D;
    public boolean Y;
    public long Z;
    public int J;
    /** The longest transition (ms), the bar's 100 percent, and the duration (ms) a transition gets. */
    public int K = 3000;
    public int L = 1000;
    public int Q;
    public int S;
    public MaterialItem applied;
    /** The transition materials model. */
    public com.huawei.hms.videoeditor.ui.material.r_2 F;
    /** The page model the transitions are listed and downloaded through, and the main lane's cut (its from index). */
    public MaterialPageViewModel pages;
    public int cut;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RecyclerView rows = list(context, G);
        B = new DurationBar(context);
        AudioVerticalSeekBar.setOnSeekChangeListener(B, progress -> L = Math.max(100, progress * K / 100));
        I = new TextView(context);
        U = new TextView(context);
        T = U;
        T.setVisibility(View.GONE);
        W = new LoadingIndicatorView(context);
        View all = word(context, "All", new com.welsalia.stop.watch.vm.ClickDispatchListener(this, 10));
        return stack(context, 120, rows, I, B, T, W, all);
    }

    /** Lists the None row and loads the transition column (the error view's tap loads it again). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        D = new Oa();
        VideoClipsActivity host = host();
        D.chosenEffect = host.main().findTransitionEffect(cut);
        MaterialItem none = new MaterialItem();
        none.name = "None";
        N.add(none);
        G.o = N;
        G.q = 0;
        G.tapped = this::pick;
        F = new ViewModelProvider(this).get(com.huawei.hms.videoeditor.ui.material.r_2.class);
        pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        F.columns.observe(getViewLifecycleOwner(), columns -> {
            if (columns != null && !columns.isEmpty()) {
                MaterialItem column = new MaterialItem();
                column.id = columns.get(0).columnId;
                pages.loadPage(column, Q);
            }
        });
        F.o.observe(getViewLifecycleOwner(), new LiveDataForwarder(this, 12));
        pages.errorMessage.observe(getViewLifecycleOwner(), new LiveDataForwarder(this, 12));
        pages.downloadedItems.observe(getViewLifecycleOwner(), new UiEventObserver(this, 8));
        pages.downloadSuccess.observe(getViewLifecycleOwner(), new UiChangeObserver(this, 6));
        pages.downloadFailure.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 11));
        ActionClickListener load = new ActionClickListener(this, 7);
        T.setOnClickListener(load);
        Z = System.currentTimeMillis();
        load.onClick(T);
    }

    /** A tapped row: None takes the cut's transition off; a transition on the device goes on, another is fetched first. */
    private void pick(int position) {
        if (position < 0 || position >= N.size()) {
            return;
        }
        VideoClipsActivity host = host();
        G.q = position;
        J = position;
        Y = position > 0;
        if (position == 0) {
            HVEEffect transition = host.main().findTransitionEffect(cut);
            if (transition != null) {
                host.removeTransition(transition.index);
            }
        } else {
            MaterialItem item = (MaterialItem) N.get(position);
            if (!CommonUtils.isBlank(item.localPath)) {
                K(item, true);
            } else if (!G.p.containsKey(item.id)) {
                G.p.put(item.id, position);
                pages.downloadMaterial(position, position, position, item);
            }
        }
        G.notifyDataSetChanged();
    }

    /** Puts the given transition (its unpacked material) on the panel's cut, or on every cut when one is not set. */
    public void K(MaterialItem item, boolean one) {
        applied = item;
        if (CommonUtils.isBlank(item.localPath)) {
            item.localPath = item.firstText;
        }
        VideoClipsActivity host = host();
        HVEEffect.EffectOptions options = new HVEEffect.EffectOptions(item.name, item.id, item.localPath);
        options.type = HVEEffect.HVEEffectType.TRANSITION_NORMAL;
        if (one) {
            host.setTransition(cut, options, L);
            return;
        }
        host.run(new StepsTask(host.editorRef(), () -> {
            for (int from = 0; from + 1 < host.main().assets.size(); from++) {
                host.setTransition(from, options, L);
            }
        }));
    }

    /** Merging, which All turns on once back has closed the panel, ends when the close is done (after the tap). */
    @Override
    public void onDestroyView() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(host().editor.b_3::c);
        super.onDestroyView();
    }
}
