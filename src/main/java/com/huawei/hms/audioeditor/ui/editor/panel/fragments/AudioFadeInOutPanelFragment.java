/*
 * Lets the user set fade-in and fade-out lengths for an audio asset with two seek bars that move
 * in 0.1 s steps. A() gets two activity-scoped view models and links them through fadeViewModel.n.
 * x() copies the asset's fadeInMs and fadeOutMs into fadeViewModel.o and p, sizes both bars from
 * endTime minus startTime and shows the starting values. y() wires the buttons and the bar
 * listeners, which keep fadeInMillis, fadeOutMillis and the labels in step with the bars. x()
 * reads views bound by j() and the view models set up by A(), so those must run first.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.utils.AppUtils;

import com.welsalia.base.arch.FragmentClickListener;
import com.welsalia.stop.watch.dialog.ActionClickListener;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.h_2;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import e.ConnectionUtils;

import display.ScreenUtils;

/**
 * 音频淡入淡出面板
 */
public class AudioFadeInOutPanelFragment extends BaseFragment {
    public ImageView sureButton;

    public ImageView cancelButton;

    /**
     * Current fade-in length in milliseconds, set by x() from the bar position and by the fade-in
     * listener on every progress change.
     */
    public int fadeInMillis = 0;

    public int fadeOutMillis = 0;

    public h_2 fadeViewModel;

    public t_2 materialViewModel;

    public TextView titleView;

    public SeekBar fadeInSeekBar;

    public SeekBar fadeOutSeekBar;

    public TextView fadeInValueView;

    public TextView fadeOutValueView;

    public static final int DEFAULT_VALUE = 0;

    // 单位：秒
    public float fadeInSeconds = 0;

    // 单位：秒
    public float fadeOutSeconds = 0;

    @Override
    public final int l() {
        return R.layout.fragment_audio_fade_in_out_panel;
    }

    @Override
    public final void j(View contentView) {
        sureButton = contentView.findViewById(R.id.iv_panel_sure);
        titleView = contentView.findViewById(R.id.tv_panel_nav_title);
        fadeInValueView = contentView.findViewById(R.id.tv_fade_in_value);
        fadeOutValueView = contentView.findViewById(R.id.tv_fade_out_value);
        fadeInSeekBar = contentView.findViewById(R.id.sb_fade_in);
        fadeOutSeekBar = contentView.findViewById(R.id.sb_fade_out);
        cancelButton = contentView.findViewById(R.id.iv_panel_cancel);
    }

    @Override
    public final void A() {

        // Scoping both view models to the activity makes these the same instances any other
        // fragment in that activity gets, so values stored in them outlive this panel.
        fadeViewModel = new ViewModelProvider(requireActivity(), p).get(h_2.class);
        materialViewModel = new ViewModelProvider(requireActivity(), p).get(t_2.class);
        fadeViewModel.n = materialViewModel;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int min = dm.widthPixels;
        ScreenUtils.dp2Px(getContext(), 200f);
    }

    @Override
    public final void x() {
        titleView.setText(R.string.fade_in_and_out);

        // The cast throws if the selected asset is not an AudioAsset. A null selection skips this block
        // and keeps the previous o and p.
        AudioAsset audioAsset = (AudioAsset) fadeViewModel.n.o();
        if (audioAsset != null) {
            fadeViewModel.o = audioAsset.fadeInMs;
            fadeViewModel.p = audioAsset.fadeOutMs;
        }

        // A null selection gives a duration of 0, so both bars get a max of 0 and can only show
        // 0.0s.
        HAEAsset selectedAsset = fadeViewModel.n.o();
        long duration = selectedAsset != null
                ? selectedAsset.endTime
                - selectedAsset.startTime
                : 0;

        // 进度以0.1秒为单位
        if (duration > 2 * 10 * 1000) {
            int splitCount = 10;
            // 音频可分为20秒以上以及20秒以内
            fadeInSeekBar.setMax(10 * splitCount);
            fadeOutSeekBar.setMax(10 * splitCount);
        } else {
            int splitCount = (int) (duration * 10 / 1000);
            fadeInSeekBar.setMax(splitCount);
            fadeOutSeekBar.setMax(splitCount);
        }

        // Dividing milliseconds by 100 turns them into 0.1 s steps, truncating: 1550 ms gives
        // progress 15. SeekBar clamps a value above the max.
        fadeInSeekBar.setProgress(fadeViewModel.o /100);
        fadeOutSeekBar.setProgress(fadeViewModel.p /100);
        // The millisecond values are rebuilt from the clamped, truncated progress and not copied
        // from o and p, so 1550 ms becomes 1500 ms here.
        fadeInMillis = (int) ((float) (fadeInSeekBar.getProgress() / 10.0) * 1000.0F);
        fadeOutMillis = (int) ((float) (fadeOutSeekBar.getProgress() / 10.0) * 1000.0F);
        fadeInValueView.setText(AppUtils.formatOneDecimal(ConnectionUtils.divideDouble(fadeInMillis, 1000)) + "s");
        fadeOutValueView.setText(AppUtils.formatOneDecimal(ConnectionUtils.divideDouble(fadeOutMillis, 1000)) + "s");

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            x();
        }
    }

    @Override
    public final void y() {
        sureButton.setOnClickListener(new FragmentClickListener(this, 1));
        cancelButton.setOnClickListener(new ActionClickListener(this, 3));
        E();
        // Progress 25 gives 2.5 s and 2500 ms. The int cast truncates any fraction left by float
        // rounding.
        fadeInSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fadeInSeconds = (float) (progress / 10.0);
                fadeInMillis = (int) (fadeInSeconds * 1000);
                fadeInValueView.setText(AppUtils.formatFloat(fadeInSeconds) + "s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Mirrors the fade-in listener for the fade-out bar and its own fields and label.
        fadeOutSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fadeOutSeconds = (float) (progress / 10.0);
                fadeOutMillis = (int) (fadeOutSeconds * 1000);
                fadeOutValueView.setText(AppUtils.formatFloat(fadeOutSeconds) + "s") ;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
