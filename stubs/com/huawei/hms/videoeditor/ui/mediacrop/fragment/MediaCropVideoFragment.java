// Stand-in for the HMS video editor kit's crop screen (MediaCropVideoFragment), with the members its callers use:
// the clip (z), the crop box's aspect (M: pitch wide by saturation high), the fitted size (Q wide, R_2 high) and
// the crop view (C).
package com.huawei.hms.videoeditor.ui.mediacrop.fragment;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.asset.e_2;
import com.huawei.hms.videoeditor.ui.common.shot.VideoCropView;

public class MediaCropVideoFragment extends Fragment {
    /** The crop box's aspect, under the kit's field names. */
    public static final class Aspect {
        public float pitch = 1f;
        public float saturation = 1f;
    }

    public e_2 z;
    public final Aspect M = new Aspect();
    public float Q;
    public float R_2;
    public VideoCropView C;
    /** Playing (S), paused by the user (o0), the play button shown while paused (l0) and the editor (y). */
    public boolean S;
    public boolean o0;
    public android.view.View l0;
    public com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor y;
}
