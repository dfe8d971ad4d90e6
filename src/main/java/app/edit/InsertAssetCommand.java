/*
 * Inserts an asset into a lane at a start time as an undoable step, taking the length from another
 * asset's span. execute() records the inserted asset's index from the lane, and undo() removes
 * whatever sits at that index.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import history.Action;

public final class InsertAssetCommand extends Action {

    public final HVEAsset asset;
    public final HVELane lane;
    public final HVEAsset referenceAsset;
    public final long startTime;
    public int trackIndex;

    /**
     * Uses the reference asset's endTime minus startTime as the length passed to lane.insertAsset.
     */
    public InsertAssetCommand(HVELane lane, HVEAsset referenceAsset, HVEAsset asset, long startTime) {
        super(10, referenceAsset.timeline);
        this.lane = lane;
        this.referenceAsset = referenceAsset;
        this.asset = asset;
        this.startTime = startTime;
    }

    @Override
    public final boolean canMergeWith(Action other) {
        return true;
    }

    @Override
    public final boolean execute() {
        boolean result = lane.insertAsset(asset, startTime, referenceAsset.endTime - referenceAsset.startTime);
        if (result) {
            // Set only on success; redo does not refresh it, so a later undo uses the index from
            // the first insert.
            trackIndex = lane.j(asset.assetId).index;
        }
        return result;
    }

    @Override
    public final boolean undo() {
        return lane.removeAsset(trackIndex);
    }

    @Override
    public final boolean redo() {
        HVELane laneRef = lane;
        HVEAsset assetRef = asset;
        // The span is read again here, so a reference asset running 2000 to 5000 inserts length
        // 3000 only if it still has that span.
        return laneRef.insertAsset(assetRef, startTime, referenceAsset.endTime - referenceAsset.startTime);
    }
}
