// Stands in for the video editor kit's sticker helper (R8 name ha_2, not in this repository): b puts a downloaded sticker
// on the timeline at time, replacing asset when there is one; null when the material has no file.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import material.MaterialItem;

public final class ha_2 {
    private ha_2() {
    }

    public static HVEAsset b(HVEAsset asset, MaterialItem item, long time) {
        if (item == null || item.localPath == null) {
            return null;
        }
        HVEAsset sticker = asset != null ? asset
                : new com.huawei.hms.videoeditor.sdk.asset.c_2(item.localPath, new java.lang.ref.WeakReference<>(null));
        long length = sticker.endTime - sticker.startTime;
        sticker.startTime = time;
        sticker.endTime = time + (length > 0 ? length : 3000L);
        return sticker;
    }
}
