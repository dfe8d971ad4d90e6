// Stands in for the video editor kit's animation applier (R8 name n_2, not in this repository): e applies the animation of the
// given kind from the clip's animations.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.Map;

public final class n_2 {
    public static Object lastApplied;

    private n_2() {
    }

    public static void e(Oa editor, HVEAsset asset, Map<Integer, ?> animations, int kind) {
        lastApplied = animations.get(kind);
        editor.b();
    }
}
