// Stand-in for the HMS audio editor kit's sound-effect panel (com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioEffectFragment):
// a row an effect (EffectTypeAdapter, ViewClickListener 0) that sets the sound type (G: 0 off, else a pitch ratio) and
// pitch (F), sure (ClickDispatcher 1: both go on the selected clip) and a way back, over the shared view model (D);
// k() lets the timeline redraw. Shown, it marks the selected clip's own sound type.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.EffectTypeAdapter;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import java.util.Arrays;

import audio.export.ui.ClickDispatcher;
import listener.OnItemClickListener;

public class AudioEffectFragment extends BaseFragment {
    private static final float[] TYPES = {0f, 0.8f, 1.25f, 2f};

    public t_2 D;
    public float G;
    public float F = 1.0F;
    public EffectTypeAdapter list;

    /** Lets the timeline redraw the edited clip. */
    public void k(t_2 viewModel) {
        viewModel.refreshLanes();
    }

    @Override
    public void j(View view) {
        LinearLayout page = column(view);
        list = new EffectTypeAdapter(Arrays.asList("None", "Lower", "Higher", "Octave up"));
        list.p = (OnItemClickListener) (position, item) -> {
            G = TYPES[position];
            F = G == 0 ? 1f : G;
            list.chosen = position;
            list.notifyDataSetChanged();
        };
        row(page, list);
        LinearLayout actions = new LinearLayout(view.getContext());
        actions.addView(word(view.getContext(), "Apply", new ClickDispatcher(this, 1)));
        actions.addView(word(view.getContext(), "Back", back -> q.navigate(R.id.audioEditMenuFragment)));
        page.addView(actions);
    }

    @Override
    public void A() {
        D = new ViewModelProvider(requireActivity(), p).get(t_2.class);
    }

    /** The selected clip's own sound type and pitch, its row marked. */
    @Override
    public void x() {
        HAEAsset clip = D.o();
        G = clip instanceof AudioAsset ? ((AudioAsset) clip).getSoundType() : 0f;
        F = clip instanceof AudioAsset ? ((AudioAsset) clip).pitch : 1f;
        list.chosen = -1;
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == G) {
                list.chosen = i;
            }
        }
        list.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            x();
        }
    }
}
