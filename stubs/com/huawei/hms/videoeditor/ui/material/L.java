// Stands in for the video editor kit's effect checks (R8 name L, not in this repository): c tells whether an effect is set.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

public final class L {
    private L() {
    }

    public static boolean c(HVEEffect effect) {
        return effect != null;
    }
}
