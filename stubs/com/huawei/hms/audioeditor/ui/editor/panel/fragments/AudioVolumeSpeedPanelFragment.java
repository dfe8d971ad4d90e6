// Stands in for the audio editor kit's speed and pitch panel (not in this repository): the chosen speed (D) and pitch (E)
// on two seek bars (0.5 to 10 and 0.1 to 5, in tenths), the timeline model (C) and the exit (k) its sure button runs;
// sure sets them on the selected clip (PanelClickListener 1), cancel goes back (ViewClickListener 4).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import com.welsalia.common.module.mine.shortcut.PanelClickListener;

import app.editor.click.ViewClickListener;

public class AudioVolumeSpeedPanelFragment extends BaseFragment {
    public float D = 1.0f;
    public float E = 1.0f;
    public t_2 C;
    public int exits;
    public View sureButton;
    public View cancelButton;
    public SeekBar speedBar;
    public SeekBar pitchBar;
    public TextView speedText;
    public TextView pitchText;

    /** Leaves the panel. */
    public void k(t_2 viewModel) {
        exits++;
    }

    @Override
    public int l() {
        return R.layout.fragment_audio_volume_speed_panel;
    }

    @Override
    public void j(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
        speedBar = view.findViewById(R.id.sb_speed);
        pitchBar = view.findViewById(R.id.sb_pitch);
        speedText = view.findViewById(R.id.tv_speed_value);
        pitchText = view.findViewById(R.id.tv_pitch_value);
        ((TextView) view.findViewById(R.id.tv_panel_nav_title)).setText(R.string.audio_speed);
    }

    @Override
    public void A() {
        C = new ViewModelProvider(requireActivity(), p).get(t_2.class);
    }

    /** The bars start at the selected clip's speed and pitch. */
    @Override
    public void x() {
        HAEAsset asset = C.o();
        if (asset instanceof AudioAsset) {
            D = ((AudioAsset) asset).getSpeed();
            E = ((AudioAsset) asset).getPitch();
        }
        speedBar.setMax(95);
        pitchBar.setMax(49);
        speedBar.setProgress(Math.round(D * 10) - 5);
        pitchBar.setProgress(Math.round(E * 10) - 1);
        speedText.setText(D + "x");
        pitchText.setText(String.valueOf(E));
    }

    @Override
    public void y() {
        sureButton.setOnClickListener(new PanelClickListener(this, 1));
        cancelButton.setOnClickListener(new ViewClickListener(this, 4));
        E();
        speedBar.setOnSeekBarChangeListener(new Bar() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                D = (progress + 5) / 10f;
                speedText.setText(D + "x");
            }
        });
        pitchBar.setOnSeekBarChangeListener(new Bar() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                E = (progress + 1) / 10f;
                pitchText.setText(String.valueOf(E));
            }
        });
    }

    private abstract static class Bar implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
