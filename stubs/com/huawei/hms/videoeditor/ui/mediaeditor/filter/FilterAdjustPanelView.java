// Stands in for the HMS video editor UI kit's filter adjust panel (the kit is not served): the
// adjustment values, the slider and the applied adjustments its reset click reads and writes.
package com.huawei.hms.videoeditor.ui.mediaeditor.filter;

import android.widget.SeekBar;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.HashMap;

public class FilterAdjustPanelView {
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

    public void K(HVEEffect effect, long start, long end, float n, float o, float p, float q, float r, float s,
            float t, float u, float v, float w, float x, float y) {
        applied = new float[] {n, o, p, q, r, s, t, u, v, w, x, y};
    }
}
