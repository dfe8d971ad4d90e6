// Stands in for the audio editor kit's balance (equaliser) panel (not in this repository): a word a preset (the views
// tv_balance_*, dialog.ActionClickListener 2), the level bar (SeekBarChangeListener 0) and a way back. The model v holds
// the chosen preset (0 to 7, -1 none; TaggedObserver 1 shows it: a, m0); G sets it with the bar's level on the selected
// clip's sound-field request, which the clip's engine hands to its sound ground stage. Shown again, the panel shows the
// clip's own preset and level.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import com.welsalia.stop.watch.dialog.ActionClickListener;
import com.welsalia.stop.watch.view.TaggedObserver;

import ui.callbacks.SeekBarChangeListener;

public class AudioBalancePanelFragment extends BaseFragment {
    /** The preset views in the order of their index (-1 first), with their words. */
    private static final int[] PRESETS = {R.id.tv_balance_none, R.id.tv_balance_pops, R.id.tv_balance_classical,
            R.id.tv_balance_jazz, R.id.tv_balance_rock, R.id.tv_balance_rb, R.id.tv_balance_ballads,
            R.id.tv_balance_dance_music, R.id.tv_balance_chinese_style};
    private static final String[] NAMES = {"None", "Pop", "Classical", "Jazz", "Rock", "R&B", "Ballads", "Dance",
            "Chinese"};

    public Integer m0;
    public Integer shown;

    /** The balance model: c posts the chosen balance (0 to 7, -1 for none). */
    public static class Model {
        public final androidx.lifecycle.MutableLiveData<Integer> balance = new androidx.lifecycle.MutableLiveData<>();

        public void c(int index) {
            balance.setValue(index);
        }
    }

    public final Model v = new Model();
    /** The kit's default panel value; the level bar; the timeline whose selected clip takes the balance. */
    public static int DEFAULT_VALUE;
    public AudioVerticalSeekBar seekBar;
    public t_2 timeline;
    private LinearLayout presets;

    public void updateBalance() {
        G();
    }

    /**
     * The request of the selected clip takes the model's balance and the bar's level (a: on, intParams[0]: the preset,
     * intParams[1]: the level), and its engine a sound ground stage for them; the balance is shown.
     */
    public void G() {
        Integer index = v.balance.getValue();
        HAEAsset asset = timeline.o();
        if (asset instanceof AudioAsset && index != null) {
            RequestParas request = ((AudioAsset) asset).getRequestParas();
            request.a = index >= 0 ? 1 : 0;
            request.intParams[0] = index;
            request.intParams[1] = seekBar.getProgress();
            ((AudioAsset) asset).processor.setRequestParas(request);
        }
        a(index);
    }

    /** Marks the preset view of index. */
    public void a(Integer index) {
        shown = index;
        for (int i = 0; i < presets.getChildCount(); i++) {
            presets.getChildAt(i).setSelected(index != null && i == index + 1);
        }
    }

    @Override
    public void j(View view) {
        LinearLayout page = column(view);
        presets = new LinearLayout(view.getContext());
        for (int i = 0; i < PRESETS.length; i++) {
            presets.addView(word(view.getContext(), NAMES[i], new ActionClickListener(this, 2)));
            presets.getChildAt(i).setId(PRESETS[i]);
        }
        android.widget.HorizontalScrollView scroll = new android.widget.HorizontalScrollView(view.getContext());
        scroll.addView(presets);
        page.addView(scroll);
        seekBar = new AudioVerticalSeekBar(view.getContext());
        seekBar.setMax(10);
        page.addView(seekBar);
        page.addView(word(view.getContext(), "Back", back -> q.navigate(R.id.audioEditMenuFragment)));
    }

    @Override
    public void A() {
        timeline = new ViewModelProvider(requireActivity(), p).get(t_2.class);
        v.balance.observe(this, new TaggedObserver(this, 1));
    }

    /** The selected clip's preset and level. */
    @Override
    public void x() {
        HAEAsset asset = timeline.o();
        RequestParas request = asset instanceof AudioAsset ? ((AudioAsset) asset).getRequestParas() : new RequestParas();
        v.c(request.a == 1 ? request.intParams[0] : -1);
        seekBar.setProgress(request.intParams[1]);
    }

    @Override
    public void y() {
        seekBar.setOnSeekChangeListener(new SeekBarChangeListener(this, 0));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            x();
        }
    }
}
