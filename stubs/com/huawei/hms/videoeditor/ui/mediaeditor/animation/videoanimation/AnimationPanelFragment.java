// Stands in for the video editor kit's AnimationPanelFragment (not in this repository): the animation rows Y in list z with
// adapter I, the error view B/C, loading D, the clip P and its animations W on editor E.
package com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.Oa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import material.MaterialItem;

public class AnimationPanelFragment extends BaseFragment {
    public static final int i0 = 0;
    public final ArrayList<MaterialItem> Y = new ArrayList<>();
    public final HashMap<Integer, app.media.AnimationData> W = new HashMap<>();
    public final AnimationItemAdapter I = new AnimationItemAdapter();
    public RecyclerView z;
    public View B;
    public TextView C;
    public LoadingIndicatorView D;
    public Oa E;
    public HVEAsset P;
    public Boolean V;
    public long e0;
    public int G;
    public int H;
    public MaterialItem applied;
    /** U: the page loaded (0 the first); the clip spans J..K (ms); O: the animation length shown. */
    public int U;
    public long J;
    public long K;
    public long O;
    public int shownRow = -1;

    /** Shows the saved animation at row with its length bar. */
    public void M(HashMap<Integer, app.media.AnimationData> animations, int row) {
        shownRow = row;
    }

    /** Applies the chosen animation. */
    public void L(MaterialItem item) {
        applied = item;
    }
}
