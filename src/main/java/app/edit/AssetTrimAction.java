/*
 * Records the replacement of one asset in a lane as an undoable history action. The constructor
 * captures the asset that currently sits at the given index. Execute and redo put the replacement
 * in its place, and undo puts a copy of the captured asset back. Each of these removes the asset
 * at an index and then inserts another at a start time and duration. They return false if either
 * lane call fails.
 */
package app.edit;

import history.Action;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

public final class AssetTrimAction extends Action {
    public final com.huawei.hms.videoeditor.sdk.asset.c_2 asset;
    public final long durationUs;
    public final com.huawei.hms.videoeditor.sdk.lane.b lane;
    public final long startUs;
    public final com.huawei.hms.videoeditor.sdk.asset.c_2 trimmedAsset;
    public final int trackIndex;

    public AssetTrimAction(final com.huawei.hms.videoeditor.sdk.lane.b lane, final int assetIndex, final com.huawei.hms.videoeditor.sdk.asset.c_2 asset, final long startTimeUs, final long durationUs) {
        // Passes action type 50 and the replacement asset's timeline to the base Action.
        super(50, asset.timeline);
        this.lane = lane;
        this.trackIndex = assetIndex;
        // This must be read before execute removes the index, because it is the only record of the
        // asset that undo puts back.
        this.trimmedAsset = (com.huawei.hms.videoeditor.sdk.asset.c_2) lane.getAsset(assetIndex);
        this.asset = asset;
        this.startUs = startTimeUs;
        this.durationUs = durationUs;
    }

    @Override
    public boolean canMerge(final Action mixin) {
        // Returns true for any other action without reading it.
        return true;
    }

    @Override
    public boolean execute() {
        // If removeAsset fails, insertAsset is never attempted. If removal succeeds but insertion
        // fails, the lane is left without an asset at that slot.
        if (!lane.removeAsset(trackIndex) || !lane.insertAsset(asset, startUs, durationUs)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean undo() {
        HVEAsset originalAsset = this.trimmedAsset.copy();
        // The inserted duration is rebuilt as endTime minus startTime. For example, a start of
        // 2,000,000 and an end of 5,000,000 give 3,000,000.
        long startTime = originalAsset.startTime;
        long endTime = originalAsset.endTime;
        // Undo takes the index from asset.index rather than from trackIndex.
        int trackIndex = asset.index;
        if (!lane.removeAsset(trackIndex) || !lane.insertAsset(originalAsset, startTime, endTime - startTime)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean redo() {
        // Redo takes start and end from the replacement asset's own fields, not from the startUs
        // and durationUs passed to the constructor. Like execute, it removes at trackIndex.
        HVEAsset originalAsset = this.asset.copy();
        long startTime = originalAsset.startTime;
        long endTime = originalAsset.endTime;
        if (!lane.removeAsset(trackIndex) || !lane.insertAsset(originalAsset, startTime, endTime - startTime)) {
            return false;
        }
        return true;
    }
}
