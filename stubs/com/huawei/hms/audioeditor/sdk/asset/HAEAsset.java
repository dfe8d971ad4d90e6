// Stand-in for the HMS audio editor SDK's clip base (com.huawei.hms.audioeditor.sdk.asset.HAEAsset):
// times in ms on the timeline (startTime, endTime), source trims (trimIn, trimOut), its index in its
// lane, the lane's index, the source duration, the path and the id (y); j and k set the end and start.
package com.huawei.hms.audioeditor.sdk.asset;

import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class HAEAsset {
    public enum HAEAssetType { AUDIO }

    public long startTime;
    public long endTime;
    public long trimIn;
    public long trimOut;
    public int index;
    public int laneIndex;
    public long duration;
    public String path;
    public String y = UUID.randomUUID().toString();
    public HAEAssetType assetType;
    public CopyOnWriteArrayList<HAEEffect> effects = new CopyOnWriteArrayList<>();

    public HAEAsset(String path) {
        this.path = path;
    }

    /** Sets the end on the timeline. */
    public void j(long endTime) {
        this.endTime = endTime;
    }

    /** Sets the start on the timeline. */
    public void k(long startTime) {
        this.startTime = startTime;
    }

    /** Copies the timing and lane fields (not the id) into another clip. */
    public void copyBaseTo(HAEAsset other) {
        other.startTime = startTime;
        other.endTime = endTime;
        other.trimIn = trimIn;
        other.trimOut = trimOut;
        other.index = index;
        other.laneIndex = laneIndex;
        other.duration = duration;
        other.path = path;
    }

    public abstract HAEAsset basicCopy();

    public abstract HAEAsset copy();

    public long getDuration() {
        return duration;
    }

    public HAEAssetType getType() {
        return assetType;
    }
}
