// Stands in for the HMS video editor SDK, which is not served: a lane of clips, as plain data.
// The video lane's own rules are VideoLane2's (lane c_2); audio and sticker lanes keep clips side
// by side without overlap, as below.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class HVELane {
    public enum HVELaneType { VIDEO, AUDIO, STICKER, EFFECT }

    public enum HVETrimType { TRIM_IN, TRIM_OUT }

    /** The clips, in timeline order (assets: the name VideoLane2 reads them by). */
    public final CopyOnWriteArrayList<HVEAsset> r = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<HVEAsset> assets = r;

    /** Empties the lane. */
    public void o() {
        r.clear();
    }
    /** Index of the lane among lanes of its type. */
    public int q;
    public HVETimeLine.LaneCallback t;
    public HVELaneType laneType;
    public long startTime;
    public long endTime;

    public HVELane(HVETimeLine.LaneCallback callback) {
        this.t = callback;
    }

    public HVELaneType getType() {
        return laneType;
    }

    /** The clip at index, or null. */
    public final HVEAsset i(int index) {
        return index >= 0 && index < r.size() ? r.get(index) : null;
    }

    /** The clip with uuid, or null. */
    public final HVEAsset j(String uuid) {
        for (HVEAsset asset : r) {
            if (asset.y.equalsIgnoreCase(uuid)) {
                return asset;
            }
        }
        return null;
    }

    public final boolean d(HVEAsset asset, long start, long duration) {
        return insertAsset(asset, start, duration);
    }

    public final boolean a(int index) {
        return removeAsset(index);
    }

    public final boolean b(int index, long time, HVETrimType type) {
        return trimAsset(index, time, type);
    }

    /** Removes the clip at index. */
    public final boolean p(int index) {
        return removeAsset(index);
    }

    public final boolean q(int index, long time) {
        return splitAsset(index, time);
    }

    /** Puts asset back at index with its own times. */
    public boolean n(HVEAsset asset, int index) {
        if (asset == null || index < 0 || index > r.size()) {
            return false;
        }
        asset.s = q;
        asset.x = t;
        r.add(index, asset);
        refreshAssetIndexes();
        updateDuration();
        return true;
    }

    /** Inserts asset at start for duration; refused when it would overlap a clip. */
    public boolean insertAsset(HVEAsset asset, long start, long duration) {
        if (asset == null || duration < 0 || start < 0 || isAssetOverlap(start, duration)) {
            return false;
        }
        asset.n = start;
        asset.o = start + duration;
        asset.s = q;
        asset.x = t;
        int index = 0;
        while (index < r.size() && r.get(index).n < start) {
            index++;
        }
        r.add(index, asset);
        refreshAssetIndexes();
        updateDuration();
        return true;
    }

    public boolean removeAsset(int index) {
        if (index < 0 || index >= r.size()) {
            return false;
        }
        r.remove(index);
        refreshAssetIndexes();
        updateDuration();
        return true;
    }

    /** Trims the clip in (start moves) or out (end moves) by time; refused on overlap. */
    public boolean trimAsset(int index, long time, HVETrimType type) {
        HVEAsset asset = i(index);
        if (asset == null) {
            return false;
        }
        HVEAsset trial = asset.A();
        boolean ok = type == HVETrimType.TRIM_IN ? trial.changeTrimInPoint(time, 1.0F)
                : trial.changeTrimOutPoint(time, 1.0F);
        if (!ok || trial.n >= trial.o) {
            return false;
        }
        HVEAsset previous = i(index - 1);
        HVEAsset next = i(index + 1);
        if (previous != null && trial.n < previous.o || next != null && trial.o > next.n) {
            return false;
        }
        ok = type == HVETrimType.TRIM_IN ? asset.changeTrimInPoint(time, 1.0F)
                : asset.changeTrimOutPoint(time, 1.0F);
        updateDuration();
        return ok;
    }

    /** Splits the clip at index time ms after its start. */
    public boolean splitAsset(int index, long time) {
        HVEAsset asset = i(index);
        if (asset == null || time <= 0 || time >= asset.E()) {
            return false;
        }
        long cut = asset.n + time;
        HVEAsset second = asset.A();
        second.N(cut);
        second.p = asset.p + time;
        asset.q = asset.q + (asset.o - cut);
        asset.M(cut);
        r.add(index + 1, second);
        refreshAssetIndexes();
        return true;
    }

    public final HVEAsset getAsset(int index) {
        return i(index);
    }

    /** The clips of list that cover any time from start to end. */
    public final java.util.ArrayList getAssetsInRange(java.util.List list, long start, long end) {
        java.util.ArrayList<HVEAsset> found = new java.util.ArrayList<>();
        for (Object item : list) {
            HVEAsset asset = (HVEAsset) item;
            if (asset.n <= end && asset.o > start) {
                found.add(asset);
            }
        }
        return found;
    }

    public data.LaneData convertToData() {
        data.LaneData data = new data.LaneData();
        data.startTime = startTime;
        data.endTime = endTime;
        for (HVEAsset asset : r) {
            data.assets.add(asset.convertToData());
        }
        return data;
    }

    public void loadFromData(data.LaneData data) {
        startTime = data.startTime;
        endTime = data.endTime;
    }

    public boolean isAssetOverlap(long start, long duration) {
        for (HVEAsset asset : r) {
            if (start < asset.o && start + duration > asset.n) {
                return true;
            }
        }
        return false;
    }

    public void refreshAssetIndexes() {
        for (int index = 0; index < r.size(); index++) {
            r.get(index).r = index;
            r.get(index).s = q;
        }
    }

    public void updateDuration() {
        long end = 0;
        for (HVEAsset asset : r) {
            end = Math.max(end, asset.o);
        }
        endTime = startTime + end;
    }
}
