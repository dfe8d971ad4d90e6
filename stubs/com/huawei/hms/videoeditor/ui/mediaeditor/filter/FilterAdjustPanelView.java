// Stands in for the HMS video editor UI kit's filter adjust panel (the kit is not served): the adjustment values N to Y,
// the slider A and the applied adjustments M (0 and 1: the one shown) its reset click reads and writes. Opened from the
// filter panel on the clip the menu works on, its Brightness slider puts the clip's adjust effect on (through the app's
// undoable effect operation) and sets its values through the host's undoable parameter change (K); Reset (the app's
// ClickDispatchListener 6) sets them all back to 0.
package com.huawei.hms.videoeditor.ui.mediaeditor.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.effect.EffectFactory;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.welsalia.stop.watch.vm.ClickDispatchListener;

import java.util.HashMap;

import media.FilterAdjustment;

public class FilterAdjustPanelView extends BaseFragment {
    public SeekBar A;
    /** The applied adjustments by key (0 and 1). */
    public HashMap<Integer, Object> M = new HashMap<>();
    public String G;
    public String H;
    public String I;
    public long J;
    public long K;
    public float N;
    public float O;
    public float P;
    public float Q;
    public float R_2;
    public float S;
    public float T;
    public float U;
    public float V;
    public float W;
    public float X;
    public float Y;
    /** The values last applied to an effect over [start, end]. */
    public float[] applied;
    /** The adjust effect's keys, for the values N to Y. */
    private static final String[] KEYS = {"HueAdjust", "Brightness", "Contrast", "Saturation", "Temperature",
            "Sharpness", "fade", "exposure", "grain", "highlight", "shadows", "vignette"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.widget.TextView label = new android.widget.TextView(inflater.getContext());
        label.setText("Brightness");
        A = new SeekBar(inflater.getContext());
        A.setProgress(50);
        AudioVerticalSeekBar.setOnSeekChangeListener(A, progress -> {
            if ((progress - 50) / 50F != O) {
                O = (progress - 50) / 50F;
                adjust();
            }
        });
        return row(inflater.getContext(), 1, label, A,
                word(inflater.getContext(), "Reset", new ClickDispatchListener(this, 6)));
    }

    /** Puts the values on the adjust effect, putting one on the clip first. */
    private void adjust() {
        VideoClipsActivity host = host();
        int index = host.clipIndex();
        HVEEffect effect = M.get(0) == null ? null : ((FilterAdjustment) M.get(0)).effect;
        if (effect == null && index >= 0 && host.main().getAsset(index) instanceof HVEEffectAsset) {
            HVEEffectAsset clip = (HVEEffectAsset) host.main().getAsset(index);
            HVEEffect.EffectOptions options = new HVEEffect.EffectOptions("Adjust", "adjust", null);
            options.type = HVEEffect.HVEEffectType.ADJUST;
            effect = EffectFactory.create(clip.timeline, options);
            if (!new app.edit.EffectOperation(clip, effect, options.type).perform()) {
                return;
            }
        }
        if (effect != null) {
            K(effect, J, K, N, O, P, Q, R_2, S, T, U, V, W, X, Y);
            FilterAdjustment now = new FilterAdjustment(G, H, I, effect, J, K, N, O, P, Q, R_2, S, T, U, V, W, X, Y);
            M.put(0, now);
            M.put(1, now);
        }
    }

    /** Sets the effect's twelve adjust values as one undoable step. */
    public void K(HVEEffect effect, long start, long end, float n, float o, float p, float q, float r, float s,
            float t, float u, float v, float w, float x, float y) {
        applied = new float[] {n, o, p, q, r, s, t, u, v, w, x, y};
        HashMap<Object, Object> params = new HashMap<Object, Object>(effect.o);
        for (int index = 0; index < KEYS.length; index++) {
            params.put(KEYS[index], applied[index]);
        }
        host().setEffectParams(effect, params);
    }
}
