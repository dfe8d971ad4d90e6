/*
 * Records the removal of one asset from a lane as an undoable history action. The constructor
 * captures the asset at the index. Execute and redo remove whatever sits at that index, and undo
 * hands a copy of the captured asset back to lane.n at the same index.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

public final class AssetRemoveAction extends history.Action {
    public final HVELane lane;
    public final int index;
    public final HVEAsset asset;

    public AssetRemoveAction(HVELane lane, int index) {
        super(12, lane.getAsset(index).timeline);
        this.lane = lane;
        this.index = index;
        // The asset is kept here so undo can rebuild it once the lane no longer holds it.
        this.asset = lane.getAsset(index);
    }

    @Override
    public final boolean execute() {
        return lane.removeAsset(index);
    }

    @Override
    public final boolean redo() {
        return lane.removeAsset(index);
    }

    @Override
    public final boolean undo() {
        // Undo inserts a copy made by copy() at the original index, not the removed instance.
        HVEAsset copy = asset.copy();
        return lane.n(copy, index);
    }

    @Override
    public final boolean canMerge(history.Action next) {
        return true;
    }
}
