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
     * Uses the reference asset's o minus n as the length passed to lane.d.
     */
    public InsertAssetCommand(HVELane lane, HVEAsset referenceAsset, HVEAsset asset, long startTime) {
        super(10, referenceAsset.C);
        this.lane = lane;
        this.referenceAsset = referenceAsset;
        this.asset = asset;
        this.startTime = startTime;
    }

    @Override
    public final boolean canMergeWith(Action other) {
        // Reports mergeable for any action.
        return true;
    }

    @Override
    public final boolean execute() {
        // trackIndex is recorded only when the insert succeeds. On failure it keeps its default of
        // 0.
        boolean result = lane.d(asset, startTime, referenceAsset.o - referenceAsset.n);
        if (result) {
            trackIndex = lane.j(asset.y).r;
        }
        return result;
    }

    @Override
    public final boolean undo() {
        return lane.a(trackIndex);
    }

    @Override
    public final boolean redo() {
        HVELane laneRef = lane;
        HVEAsset assetRef = asset;
        return laneRef.d(assetRef, startTime, referenceAsset.o - referenceAsset.n);
    }
}
