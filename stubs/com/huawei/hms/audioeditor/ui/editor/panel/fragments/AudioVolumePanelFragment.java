// Stands in for the audio editor kit's AudioVolumePanelFragment (not in this repository): a panel of the host's navigation
// with one volume seek bar; sure writes the volume (ScreenActionListener 4), cancel goes back (FragmentClickListener 5).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.welsalia.common.module.mine.shortcut.FragmentClickListener;
import com.welsalia.stop.watch.fragment.ScreenActionListener;

public class AudioVolumePanelFragment extends BaseFragment {
    /**
     * The chosen volume C (the clip's: 0 to 200; the device's music stream: its own steps), whether it sets the
     * device volume (D, the "isGlobal" argument) through E, the page model B, the value shown (t) and its bar (s).
     */
    public int C;
    public boolean D;
    public android.media.AudioManager E;
    public com.huawei.hms.audioeditor.ui.viewmodel.t_2 B;
    public android.widget.TextView t;
    public android.widget.SeekBar s;
    public View sureButton;
    public View cancelButton;

    @Override
    public int l() {
        return R.layout.fragment_audio_volume_panel;
    }

    @Override
    public void j(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
        s = view.findViewById(R.id.sb_volume);
        t = view.findViewById(R.id.tv_volume_value);
        ((TextView) view.findViewById(R.id.tv_panel_nav_title)).setText(R.string.audio_volume);
    }

    @Override
    public void A() {
        B = new ViewModelProvider(requireActivity(), p).get(com.huawei.hms.audioeditor.ui.viewmodel.t_2.class);
        D = getArguments() != null && getArguments().getBoolean("isGlobal", false);
        E = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** The bar starts at the device's music volume, or at the selected clip's (1.0 is 100; above 100 a step is 0.05). */
    @Override
    public void x() {
        if (D) {
            s.setMax(E.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            C = E.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            s.setMax(200);
            HAEAsset asset = B.o();
            if (asset instanceof AudioAsset) {
                float volume = ((AudioAsset) asset).getVolume();
                C = Math.round(volume > 1f ? volume * 20 : volume * 100);
            }
        }
        s.setProgress(C);
        t.setText(String.valueOf(C));
    }

    @Override
    public void y() {
        sureButton.setOnClickListener(new ScreenActionListener(this, 4));
        cancelButton.setOnClickListener(new FragmentClickListener(this, 5));
        E();
        AudioVerticalSeekBar.setOnSeekChangeListener(s, progress -> {
            C = progress;
            t.setText(String.valueOf(progress));
        });
    }
}
