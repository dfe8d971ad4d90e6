/*
 * Records an asset insertion into a lane at a fixed start time as an undoable action. execute and
 * redo insert through insertAsset, undo removes by the asset's index, and canMerge accepts any
 * other action.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import history.Action;

public final class AssetTimeAction extends Action {
    public final com.huawei.hms.videoeditor.sdk.lane.a_2 lane;

    public final HVEAsset asset;

    public final long startTime;

    public AssetTimeAction(com.huawei.hms.videoeditor.sdk.lane.a_2 lane, com.huawei.hms.videoeditor.sdk.asset.a_2 asset, long startTime) {
        super(3, lane.u);
        this.lane = lane;
        this.asset = asset;
        this.startTime = startTime;
    }

    @Override
    public boolean undo() {
        // asset.index is read when undo runs, so the removal targets the asset's index at that
        // moment.
        return lane.removeAsset(asset.index);
    }

    @Override
    public boolean canMerge(Action other) {
        return true;
    }

    @Override
    public boolean redo() {
        // Redo inserts asset.copy() rather than asset, with the same startTime and E().
        HVEAsset next = asset.copy();
        return lane.insertAsset(next, startTime, asset.E());
    }

    @Override
    public boolean execute() {
        return lane.insertAsset(asset, startTime, asset.E());
    }
}
