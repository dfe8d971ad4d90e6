// Stands in for the video editor kit's TransitionPanelFragment (not in this repository): the transition rows N with adapter G,
// the duration bar B with its label I, the error view T/U, loading W, the editor D and the
// chosen row J.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.material.Oa;

import java.util.ArrayList;
import java.util.Map;

import material.MaterialItem;

public class TransitionPanelFragment extends BaseFragment {
    public static class Adapter extends com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter {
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
    public int K = 3000;
    public int L;
    public int Q;
    public int S;
    public MaterialItem applied;
    /** The transition materials model. */
    public com.huawei.hms.videoeditor.ui.material.r_2 F;

    /** Applies the given transition (to every clip when all is set). */
    public void K(MaterialItem item, boolean all) {
        applied = item;
    }
}
