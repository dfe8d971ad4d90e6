package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

public final class AddAssetAction extends history.Action {
    public final VideoLane2 lane;
    public final HVEEffectAsset asset;
    public final long time;

    public AddAssetAction(VideoLane2 lane, HVEEffectAsset asset, long time) {
        super(2, lane.editorRef);
        this.lane = lane;
        this.asset = asset;
        this.time = time;
    }

    @Override
    public final boolean execute() {
        // The third argument is the difference asset.endTime - asset.startTime.
        return lane.insertAsset(asset, time, asset.endTime - asset.startTime);
    }

    @Override
    public final boolean redo() {
        // Redo inserts a copy from copy(), not the instance passed to the constructor.
        HVEAsset copy = asset.copy();
        return lane.insertAsset(copy, time, asset.endTime - asset.startTime);
    }

    @Override
    public final boolean undo() {
        // When lane.isMainLane() holds and assets has exactly one entry, undo returns false and removes nothing.
        if (lane.isMainLane() && lane.assets.size() == 1) {
            return false;
        }
        return lane.removeAsset(asset.index);
    }

    @Override
    public final boolean canMerge(history.Action next) {
        return true;
    }
}
