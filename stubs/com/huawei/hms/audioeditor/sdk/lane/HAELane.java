// Stand-in for the HMS audio editor SDK's lane (com.huawei.hms.audioeditor.sdk.lane.HAELane): d is its
// index, assets its clips in time order.
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;

import java.util.concurrent.CopyOnWriteArrayList;

public class HAELane {
    public enum HAELaneType { AUDIO }

    public int d;
    public CopyOnWriteArrayList<HAEAsset> assets = new CopyOnWriteArrayList<>();
    public HAELaneType type = HAELaneType.AUDIO;

    public HAELane(int index) {
        this.d = index;
    }
}
