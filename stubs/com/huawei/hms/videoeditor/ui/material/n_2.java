// Stands in for the video editor kit's animation remover (R8 name n_2, not in this repository): e takes the clip's animation
// of the given kind off, through the app's MaterialViewModel.removeAnimation, and redraws.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.HashMap;
import java.util.Map;

import app.media.AnimationData;

public final class n_2 {
    private n_2() {
    }

    @SuppressWarnings("unchecked")
    public static void e(Oa editor, HVEAsset asset, Map<Integer, ?> animations, int kind) {
        MaterialViewModel.removeAnimation(editor, asset, (HashMap<Integer, AnimationData>) animations, kind);
        editor.b();
    }
}
