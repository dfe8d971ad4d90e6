// Stand-in for the HMS video editor kit's crop screen (MediaCropVideoFragment), with the members its callers use:
// the clip (z), the crop result (M: pitch wide by saturation high), the fitted size (Q wide, R_2 high) and
// the crop view (C).
package com.huawei.hms.videoeditor.ui.mediacrop.fragment;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.ui.common.shot.VideoCropView;

public class MediaCropVideoFragment extends Fragment {
    public HVEEffectAsset z;
    /** The selected length's text, and the crop range listener (c) that sets it. */
    public android.widget.TextView f0;

    public static class c {
        public final MediaCropVideoFragment this$0;

        public c(MediaCropVideoFragment fragment) {
            this$0 = fragment;
        }
    }
    /** The crop result; pitch wide by saturation high starts 1:1. */
    public final app.media.MediaInfo M = new app.media.MediaInfo();

    {
        M.pitch = 1f;
        M.saturation = 1f;
    }

    public static final int z0 = 0;
    /** The crop mode P (1: crop box only), the trims x0 and y0, the clip's position N, the host s and the
     *  preview holder E. */
    public int P;
    public long x0;
    public long y0;
    public int N;
    public androidx.fragment.app.FragmentActivity s;
    public android.view.ViewGroup E;
    public float Q;
    public float R_2;
    public VideoCropView C;
    /** Playing (S), paused by the user (o0), the play button shown while paused (l0) and the editor (y). */
    public boolean S;
    public boolean o0;
    public android.view.View l0;
    public com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor y;
}
