// Stands in for the video editor kit's StickerAnimationPanelFragment (not in this repository): loading G and the has-animation flag V.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class StickerAnimationPanelFragment extends BaseFragment {
    public LoadingIndicatorView G;
    public Boolean V;
    /**
     * The animation rows (J, in the list z, their materials Y) and the one chosen (I); the timeline (B), the sticker (P),
     * its animations by kind (W) and which of in/out/loop the panel is on (H). L applies a downloaded animation.
     */
    public static int j0;
    public final com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter J =
            new com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter();
    public final java.util.ArrayList<Object> Y = new java.util.ArrayList<>();
    public androidx.recyclerview.widget.RecyclerView z;
    public int I;
    public int H;
    public com.huawei.hms.videoeditor.ui.material.Oa B = new com.huawei.hms.videoeditor.ui.material.Oa();
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset P;
    public final java.util.Map<Integer, Object> W = new java.util.HashMap<>();
    public material.MaterialItem applied;

    public void L(material.MaterialItem item, boolean keepLoop) {
        applied = item;
    }
    /** U: the list shown (0 the animations); E the empty view; C loads a column by id. */
    public int U;
    public android.view.View E;
    /** The error text F; f0: when the load began. */
    public android.widget.TextView F;
    public long f0;
    public final Columns C = new Columns();

    public static class Columns {
        public String requested;

        public void i(String columnId) {
            requested = columnId;
        }
    }
}
