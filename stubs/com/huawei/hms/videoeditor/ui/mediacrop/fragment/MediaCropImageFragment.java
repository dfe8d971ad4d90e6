// Stands in for the video editor kit's MediaCropImageFragment (not in this repository): the clip z being cropped in editor y,
// the crop view B over the frame area n0 x o0 (media l0 x m0, rotation k0, frame rect V), the mode P, the clip's saved
// size Q x R_2 and position p0, q0, and the stored crop M.
package com.huawei.hms.videoeditor.ui.mediacrop.fragment;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class MediaCropImageFragment extends BaseFragment {
    /** The crop rectangle over the frame: d lays out rect in frame turned by rotation, b redraws. */
    public static class CropView extends View {
        public final RectF rect = new RectF();
        public final RectF frame = new RectF();
        public int rotation;

        public CropView(Context context) {
            super(context);
        }

        public void d(RectF rect, RectF frame, int rotation) {
            this.rect.set(rect);
            this.frame.set(frame);
            this.rotation = rotation;
            invalidate();
        }

        public void b() {
            invalidate();
        }
    }

    public HVEEffectAsset z;
    public HuaweiVideoEditor y;
    public CropView B;
    public RectF V = new RectF();
    /** The stored crop as fractions of the frame: scale, translate, and the two mirror flags. */
    public static class CropState {
        public float scaleX, scaleY, translateX, translateY;
        public boolean locked, hidden;
    }
    public CropState M = new CropState();
    public int k0;
    public int P;
    public float n0;
    public float o0;
    public float l0;
    public float m0;
    public float Q;
    public float R_2;
    public float p0;
    public float q0;

    /** Turns the frame to the given rotation. */
    public void L(int rotation) {
        k0 = rotation;
    }
}
