// Stands in for the video editor kit's EffectPanelFragment (not in this repository): the editor y and the chosen effect P/N.
// Opened over the editor, it loads the effect column's sub-columns from the materials server through the kit's material
// model, shows one page of effects per sub-column through the kit's column observer (a tab chosen turns the pager to
// its page), and puts a chosen effect on a new effect lane at the playhead as one history step; its None icon takes the
// chosen effect off again, and Done (the app's ClickDispatcher 2) selects the chosen effect and closes the panel.
package com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.effect.EffectFactory;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialViewModel;
import com.huawei.hms.videoeditor.ui.material.Oa;

import app.edit.EffectLaneCommand;
import app.utils2.CommonUtils;
import com.ralvenex.liandianqi.module.mine.params.click.ParamClickListener;
import material.MaterialItem;
import ui.callbacks.ObserverDispatcher;

public class EffectPanelFragment extends BaseFragment {
    public Oa y;
    public Object P;
    public Object N;
    /** The effect list F and the empty-state view H; z is the effects model, whose column source n loads a column by id (a). */
    public android.view.View F;
    public android.view.View H;
    public Effects z;
    /**
     * The columns K with their tabs L in the tab row E (colours Q, R_2, icon S) and Done over the pager C, which F, H,
     * the loading view I and the empty text G lie over; O: when the load began. The row and Done are as high as they
     * need, the pager 200 dp.
     */
    public static final int U = 0;
    public final java.util.ArrayList<Object> K = new java.util.ArrayList<>();
    public final java.util.ArrayList<Object> L = new java.util.ArrayList<>();
    public com.huawei.hms.videoeditor.ui.common.view.tab.TabTopLayout E;
    public androidx.viewpager2.widget.ViewPager2 C;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView I;
    public android.widget.TextView G;
    public Integer Q = 0xFFB3B3B3;
    public Integer R_2 = 0xFFFFFFFF;
    public int S;
    public long O;
    /** The host the toasts show on. */
    public android.content.Context t;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        t = context;
    }

    public static class Effects {
        public final Columns n = new Columns();
    }

    /** Loads a column's sub-columns through the kit's material model (its materials list). */
    public static class Columns {
        public String requested;
        public MaterialViewModel model;

        public void a(String columnId) {
            requested = columnId;
            if (model != null) {
                model.loadMaterialsFor(columnId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        F = new View(context);
        H = new View(context);
        G = new android.widget.TextView(context);
        I = new com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView(context);
        E = new com.huawei.hms.videoeditor.ui.common.view.tab.TabTopLayout(context);
        C = new androidx.viewpager2.widget.ViewPager2(context);
        E.tabListeners.add((app.tab.OnTabSelectedListener) (position, current, previous) -> C.setCurrentItem(position, false));
        View done = word(context, "Done", new audio.export.ui.ClickDispatcher(this, 2));
        android.widget.FrameLayout list = new android.widget.FrameLayout(context);
        for (View part : new View[] {C, F, H, G, I}) {
            list.addView(part);
        }
        LinearLayout root = stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, E, done);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, util.DimenUtil.dpToPx(context, 200f)));
        return root;
    }

    /** Registers the kit's column observer and loads the effect column (the list view's tap loads it again). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        y = new Oa();
        z = new Effects();
        z.n.model = new ViewModelProvider(this).get(MaterialViewModel.class);
        z.n.model.materials.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 3));
        ParamClickListener load = new ParamClickListener(this, 8);
        F.setOnClickListener(load);
        load.onClick(F);
    }

    /** Puts the chosen effect (a material on the device) on a new effect lane at the playhead, 3 s long, and redraws the tracks. */
    public void apply(MaterialItem item) {
        HVETimeLine timeLine = Oa.l();
        if (item == null || CommonUtils.isBlank(item.localPath) || timeLine == null) {
            return;
        }
        HVEEffect effect = EffectFactory.create(new java.lang.ref.WeakReference<>(Oa.R()),
                new HVEEffect.EffectOptions(item.name, item.id, item.localPath));
        if (new EffectLaneCommand(timeLine.appendEffectLane(), effect, timeLine.currentTime, 3000L).perform()) {
            y.chosenEffect = effect;
            P = effect;
            N = effect;
            host().tracks.M();
        }
    }

    /** Set when the None icon cleared the choice: the pages drop their selected rows. */
    public final androidx.lifecycle.MutableLiveData<Boolean> cleared = new androidx.lifecycle.MutableLiveData<>();

    /** Takes the chosen effect off its effect lane as one history step and clears the choice (the None icon). */
    public void clearChosen() {
        HVETimeLine timeLine = Oa.l();
        if (N instanceof HVEEffect && timeLine != null) {
            HVEEffect effect = (HVEEffect) N;
            for (com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane lane : timeLine.l()) {
                if (lane.r.contains(effect)) {
                    new app.edit.EffectAction(lane, lane.r.indexOf(effect)).perform();
                    break;
                }
            }
        }
        y.chosenEffect = null;
        P = null;
        N = null;
        cleared.setValue(true);
    }
}
