// Stands in for the HMS video editor SDK, which is not served: a lane of clips, as plain data.
// The video lane's own rules are VideoLane2's; audio and sticker lanes keep clips side by side
// without overlap, as below.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class HVELane {
    public enum HVELaneType { VIDEO, AUDIO, STICKER, EFFECT }

    public enum HVETrimType { TRIM_IN, TRIM_OUT }

    /** The clips, in timeline order. */
    public final CopyOnWriteArrayList<HVEAsset> assets = new CopyOnWriteArrayList<>();

    /** Empties the lane. */
    public void o() {
        assets.clear();
    }
    /** Index of the lane among lanes of its type. */
    public int laneIndex;
    public HVETimeLine.LaneCallback assetNotifier;
    public HVELaneType laneType;
    public long startTime;
    public long endTime;

    public HVELane(HVETimeLine.LaneCallback callback) {
        this.assetNotifier = callback;
    }

    public HVELaneType getType() {
        return laneType;
    }

    /** The clip at index, or null. */
    public final HVEAsset getAsset(int index) {
        return index >= 0 && index < assets.size() ? assets.get(index) : null;
    }

    /** The clip with uuid, or null. */
    public final HVEAsset j(String uuid) {
        for (HVEAsset asset : assets) {
            if (asset.assetId.equalsIgnoreCase(uuid)) {
                return asset;
            }
        }
        return null;
    }

    /** Puts asset back at index with its own times; on the main video lane it goes back after the clip before index,
     *  and later clips move on. */
    public boolean n(HVEAsset asset, int index) {
        if (asset == null || index < 0 || index > assets.size()) {
            return false;
        }
        if (laneType == HVELaneType.VIDEO && laneIndex == 0) {
            long start = index == 0 ? 0L : assets.get(index - 1).endTime;
            return insertAsset(asset, start, asset.endTime - asset.startTime);
        }
        asset.laneIndex = laneIndex;
        asset.notifier = assetNotifier;
        assets.add(index, asset);
        refreshAssetIndexes();
        updateDuration();
        return true;
    }

    /** Inserts asset at start for duration; refused when it would overlap a clip. */
    public boolean insertAsset(HVEAsset asset, long start, long duration) {
        if (asset == null || duration < 0 || start < 0 || isAssetOverlap(start, duration)) {
            return false;
        }
        asset.startTime = start;
        asset.endTime = start + duration;
        asset.laneIndex = laneIndex;
        asset.notifier = assetNotifier;
        int index = 0;
        while (index < assets.size() && assets.get(index).startTime < start) {
            index++;
        }
        assets.add(index, asset);
        refreshAssetIndexes();
        updateDuration();
        return true;
    }

    public boolean removeAsset(int index) {
        if (index < 0 || index >= assets.size()) {
            return false;
        }
        assets.remove(index);
        refreshAssetIndexes();
        updateDuration();
        return true;
    }

    /** Trims the clip in (start moves) or out (end moves) by time; refused on overlap. */
    public boolean trimAsset(int index, long time, HVETrimType type) {
        HVEAsset asset = getAsset(index);
        if (asset == null) {
            return false;
        }
        HVEAsset trial = asset.copy();
        boolean ok = type == HVETrimType.TRIM_IN ? trial.changeTrimInPoint(time, 1.0F)
                : trial.changeTrimOutPoint(time, 1.0F);
        if (!ok || trial.startTime >= trial.endTime) {
            return false;
        }
        HVEAsset previous = getAsset(index - 1);
        HVEAsset next = getAsset(index + 1);
        if (previous != null && trial.startTime < previous.endTime || next != null && trial.endTime > next.startTime) {
            return false;
        }
        ok = type == HVETrimType.TRIM_IN ? asset.changeTrimInPoint(time, 1.0F)
                : asset.changeTrimOutPoint(time, 1.0F);
        updateDuration();
        return ok;
    }

    /** Splits the clip at index time ms after its start. */
    public boolean splitAsset(int index, long time) {
        HVEAsset asset = getAsset(index);
        if (asset == null || time <= 0 || time >= asset.E()) {
            return false;
        }
        long cut = asset.startTime + time;
        HVEAsset second = asset.copy();
        second.setStartTime(cut);
        second.trimIn = asset.trimIn + time;
        asset.trimOut = asset.trimOut + (asset.endTime - cut);
        asset.setEndTime(cut);
        assets.add(index + 1, second);
        refreshAssetIndexes();
        return true;
    }

    /** The clips of list that cover any time from start to end. */
    public final java.util.ArrayList getAssetsInRange(java.util.List list, long start, long end) {
        java.util.ArrayList<HVEAsset> found = new java.util.ArrayList<>();
        for (Object item : list) {
            HVEAsset asset = (HVEAsset) item;
            if (asset.startTime <= end && asset.endTime > start) {
                found.add(asset);
            }
        }
        return found;
    }

    public data.LaneData convertToData() {
        data.LaneData data = new data.LaneData();
        data.startTime = startTime;
        data.endTime = endTime;
        for (HVEAsset asset : assets) {
            data.assets.add(asset.convertToData());
        }
        return data;
    }

    public void loadFromData(data.LaneData data) {
        startTime = data.startTime;
        endTime = data.endTime;
    }

    public boolean isAssetOverlap(long start, long duration) {
        for (HVEAsset asset : assets) {
            if (start < asset.endTime && start + duration > asset.startTime) {
                return true;
            }
        }
        return false;
    }

    public void refreshAssetIndexes() {
        for (int index = 0; index < assets.size(); index++) {
            assets.get(index).index = index;
            assets.get(index).laneIndex = laneIndex;
        }
    }

    public void updateDuration() {
        long end = 0;
        for (HVEAsset asset : assets) {
            end = Math.max(end, asset.endTime);
        }
        endTime = startTime + end;
    }
}
