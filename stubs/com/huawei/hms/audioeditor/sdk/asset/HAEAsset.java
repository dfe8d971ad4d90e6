// Stand-in for the HMS audio editor SDK's clip base (com.huawei.hms.audioeditor.sdk.asset.HAEAsset),
// under the kit's shrunk member names: times in ms on the timeline (n start, o end), source trims
// (p in, q out), r index in its lane, s lane index, t source duration, u path, y id.
package com.huawei.hms.audioeditor.sdk.asset;

import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class HAEAsset {
    public enum HAEAssetType { AUDIO }

    public long n;
    public long o;
    public long p;
    public long q;
    public int r;
    public int s;
    public long t;
    public String u;
    public String y = UUID.randomUUID().toString();
    public HAEAssetType assetType;
    public CopyOnWriteArrayList<HAEEffect> effects = new CopyOnWriteArrayList<>();

    public HAEAsset(String path) {
        this.u = path;
    }

    /** Sets the end on the timeline. */
    public void j(long endTime) {
        this.o = endTime;
    }

    /** Sets the start on the timeline. */
    public void k(long startTime) {
        this.n = startTime;
    }

    /** Copies the timing and lane fields (not the id) into another clip. */
    public void copyBaseTo(HAEAsset other) {
        other.n = n;
        other.o = o;
        other.p = p;
        other.q = q;
        other.r = r;
        other.s = s;
        other.t = t;
        other.u = u;
    }

    public abstract HAEAsset basicCopy();

    public abstract HAEAsset copy();

    public long getDuration() {
        return t;
    }

    public HAEAssetType getType() {
        return assetType;
    }
}
