// Stands in for the video editor kit's sticker helper (R8 name ha_2, not in this repository): b puts a downloaded sticker
// on the timeline at time, replacing asset when there is one; null when it can't. The timeline view model's createAsset
// does that work.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import material.MaterialItem;

public final class ha_2 {
    private ha_2() {
    }

    public static HVEAsset b(HVEAsset asset, MaterialItem item, long time) {
        return TimelineViewModel.createAsset(asset, item, time);
    }
}
