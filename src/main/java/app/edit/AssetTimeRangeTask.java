package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import history.Action;

public final class AssetTimeRangeTask extends Action {

    public final com.huawei.hms.videoeditor.sdk.lane.a_2 lane;

    public final HVEAsset asset;

    public final long startTime;

    public final long endTime;

    public AssetTimeRangeTask(com.huawei.hms.videoeditor.sdk.lane.a_2 videoLane,
        com.huawei.hms.videoeditor.sdk.asset.a_2 asset, long startTime, long endTime) {
        super(3, videoLane.u);
        this.lane = videoLane;
        this.asset = asset;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean undo() {
        return this.lane.removeAsset(this.asset.index);
    }

    @Override
    public final boolean canMerge(Action other) {
        return true;
    }

    @Override
    public final boolean execute() {
        return this.lane.insertAsset(this.asset, this.startTime, this.endTime);
    }

    @Override
    public final boolean redo() {
        return this.lane.insertAsset(this.asset.copy(), this.startTime, this.endTime);
    }
}
