// Stands in for the video editor kit's MediaCropImageFragment (not in this repository): the clip z being cropped in editor y,
// the crop view B over the frame area n0 x o0 (media l0 x m0, rotation k0, frame rect V), the mode P, the clip's saved
// size Q x R_2 and position p0, q0, and the stored crop M. It shows the picked picture ("media_data"); the crop view is laid
// out over it by the app's TaskRunner (any mode but 0); a ratio sets the centred crop box of that ratio, Reset (the app's
// ActionClickListener 5) sets the whole frame again, and Done hands the box back as the crop (its corners in GL
// coordinates, as the video crop page hands them).
package com.huawei.hms.videoeditor.ui.mediacrop.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.asset.ImageAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        app.media.MediaInfo media = s.getIntent().getParcelableExtra("media_data");
        l0 = media.width > 0 ? media.width : 1080;
        m0 = media.height > 0 ? media.height : 1920;
        y = new HuaweiVideoEditor((int) l0, (int) m0);
        z = new ImageAsset(new java.lang.ref.WeakReference<>(y), media.path, 3000L, (int) l0, (int) m0);
        z.fitToCanvas((int) l0, (int) m0);
        LinearLayout root = new LinearLayout(s);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(com.huawei.hms.videoeditor.ui.mediacrop.MediaCropActivity.bar(s, this::crop,
                "Reset", new com.welsalia.stop.watch.dialog.ActionClickListener(this, 5), "Done", (View.OnClickListener) view -> done()));
        FrameLayout frame = new FrameLayout(s);
        B = new CropView(s);
        B.setVisibility(View.INVISIBLE);
        frame.addView(B);
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        B.post(new media.frames.TaskRunner(1, this, z));
        return root;
    }

    /** Sets the crop box to the centred box of ratio wide:high in the frame. */
    private void crop(int wide, int high) {
        float boxWidth = Math.min(V.width(), V.height() * wide / high);
        float boxHeight = boxWidth * high / wide;
        B.d(new RectF(V.centerX() - boxWidth / 2, V.centerY() - boxHeight / 2, V.centerX() + boxWidth / 2,
                V.centerY() + boxHeight / 2), V, k0);
    }

    /** Hands the crop box back as the crop, its corners in GL coordinates. */
    private void done() {
        if (V.isEmpty()) {
            return;
        }
        HVECut cut = new HVECut((B.rect.left - V.left) / V.width(), (B.rect.top - V.top) / V.height(),
                (B.rect.right - V.left) / V.width(), (B.rect.bottom - V.top) / V.height(), B.rect.width(), B.rect.height());
        app.media.MediaInfo crop = new app.media.MediaInfo();
        crop.scaleX = cut.getGlLeftBottomX();
        crop.scaleY = cut.getGlLeftBottomY();
        crop.translateX = cut.getGlRightTopX();
        crop.translateY = cut.getGlRightTopY();
        s.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("crop_result_data", crop));
        s.finish();
    }
}
