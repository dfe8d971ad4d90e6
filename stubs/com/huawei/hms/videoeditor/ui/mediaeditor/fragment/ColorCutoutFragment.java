// Stands in for the video editor kit's colour cutout panel (not in this repository): the value text, the
// colour channel its bar edits (colorMode.index: 1 red, 2 blue), the model holding the colour, the bar F
// and the clip G it cuts out. Opened over the editor on the clip the menu works on, with the colour of the
// clip's chroma key: Red and Blue pick the channel the bar (the app's SeekBarChangeListener 2) edits, Reset
// is the app's ClickHandler 2, one history step; the model puts each colour on the clip.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.videoeditor.sdk.command.EffectsTask;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.ColorCutoutPresenter;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import java.util.List;

import app.listeners.ClickHandler;
import ui.callbacks.SeekBarChangeListener;

public class ColorCutoutFragment extends Fragment {
    public TextView valueView;
    public final ColorMode colorMode = new ColorMode();
    public final ColorCutoutPresenter presenter = new ColorCutoutPresenter();
    public android.widget.SeekBar F;
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset G;

    public static class ColorMode {
        public int index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ClickHandler reset = new ClickHandler(this, 2);
        LinearLayout bar = BaseFragment.buttons(context, new String[] {"Red", "Blue", "Reset"}, view -> mode(1), view -> mode(2),
                view -> new EffectsTask(G, () -> reset.onClick(view)).execute());
        valueView = new TextView(context);
        F = new SeekBar(context);
        F.setMax(255);
        AudioVerticalSeekBar.setOnSeekChangeListener(F, new SeekBarChangeListener(this, 2));
        LinearLayout root = BaseFragment.stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, bar, valueView);
        root.addView(F, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
        return root;
    }

    /** Takes the clip and the colour its chroma key has, and edits red first. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoClipsActivity host = (VideoClipsActivity) requireActivity();
        G = host.main().getAsset(host.clipIndex());
        List<HVEEffect> keys = G.D(HVEEffect.HVEEffectType.CHROMAKEY);
        if (!keys.isEmpty()) {
            presenter.red = keys.get(0).getIntVal("colorR");
            presenter.green = keys.get(0).getIntVal("colorG");
            presenter.blue = keys.get(0).getIntVal("colorB");
        }
        presenter.applied = G;
        mode(1);
    }

    /** The bar edits channel (1 red, 2 blue) from its value. */
    private void mode(int channel) {
        colorMode.index = channel;
        F.setProgress(channel == 1 ? presenter.red : presenter.blue);
        valueView.setText(String.valueOf(F.getProgress()));
    }
}
