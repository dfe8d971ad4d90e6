// Stands in for the HMS video editor SDK, which is not served: a sticker and text lane, as plain
// data.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;

import java.lang.ref.WeakReference;

public class b extends HVELane {
    public final WeakReference<HuaweiVideoEditor> v;

    /** Empties the lane. */
    public void o() {
        assets.clear();
    }

    public b(HVETimeLine.LaneCallback callback, WeakReference<HuaweiVideoEditor> editor) {
        super(callback);
        this.v = editor;
        laneType = HVELaneType.STICKER;
    }

    /** Splits asset position ms after its start. */
    public final boolean t(HVEAsset asset, long position) {
        return asset != null && assets.contains(asset) && splitAsset(asset.index, position);
    }

    /** Adds a text clip at start for duration, as one history step; null when it does not fit. */
    public final HVEWordAsset w(long start, long duration, String text) {
        HVEWordAsset asset = new HVEWordAsset(v, text);
        asset.startTime = start;
        asset.endTime = start + duration;
        return new app.edit.WordAssetTask(asset, this).perform() ? asset : null;
    }

    /** Adds a sticker clip (image at path) at start for duration, as one history step; null when it does not fit. */
    public final com.huawei.hms.videoeditor.sdk.asset.c_2 v(long start, long duration, String path) {
        com.huawei.hms.videoeditor.sdk.asset.c_2 asset = new com.huawei.hms.videoeditor.sdk.asset.c_2(path, v);
        asset.startTime = start;
        asset.endTime = start + duration;
        return new app.edit.InsertAssetCommand(this, asset, asset, start).perform() ? asset : null;
    }
}
