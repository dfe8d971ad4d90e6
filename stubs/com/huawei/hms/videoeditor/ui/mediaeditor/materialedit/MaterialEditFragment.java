// Stands in for the HMS video editor UI kit's preview editing layer (the kit is not served): the
// sticker frames (y) and the picked clip with the cover-editing flag (B).
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import android.view.ViewGroup;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class MaterialEditFragment extends BaseFragment {
    /** The picked clip (h()) and whether a cover is being added (n0). */
    public static class Picked {
        public HVEAsset asset;
        public boolean n0;

        public HVEAsset h() {
            return asset;
        }

        /** How often the picked clip's frames were refreshed (X). */
        public int refreshes;

        public void X() {
            refreshes++;
        }
    }

    /** The kit's names of the text frames' handles (none are used here). */
    public static final String[] H = {};

    public final Picked B = new Picked();
    public ViewGroup y;
}
