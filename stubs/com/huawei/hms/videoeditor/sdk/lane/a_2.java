// Stands in for the HMS video editor SDK, which is not served: an audio lane, as plain data.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.lang.ref.WeakReference;

public class a_2 extends HVELane {
    public final WeakReference<HuaweiVideoEditor> u;

    public a_2(HVETimeLine.LaneCallback callback, WeakReference<HuaweiVideoEditor> editor) {
        super(callback);
        this.u = editor;
        laneType = HVELaneType.AUDIO;
    }

    /** Sets the volume of the audio clip at index. */
    public final boolean u(float volume, int index) {
        HVEAsset asset = getAsset(index);
        if (!(asset instanceof com.huawei.hms.videoeditor.sdk.asset.a_2) || volume < 0) {
            return false;
        }
        ((com.huawei.hms.videoeditor.sdk.asset.a_2) asset).M = volume;
        return true;
    }
}
