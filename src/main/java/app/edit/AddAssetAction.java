package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.e_2;
import com.huawei.hms.videoeditor.sdk.lane.c_2;

public final class AddAssetAction extends history.Action {
    public final c_2 lane;
    public final e_2 asset;
    public final long time;

    public AddAssetAction(c_2 lane, e_2 asset, long time) {
        super(2, lane.z);
        this.lane = lane;
        this.asset = asset;
        this.time = time;
    }

    @Override
    public final boolean execute() {
        // The third argument is the difference asset.o - asset.n.
        return lane.d(asset, time, asset.o - asset.n);
    }

    @Override
    public final boolean redo() {
        // Redo inserts a copy from A(), not the instance passed to the constructor.
        HVEAsset copy = asset.A();
        return lane.d(copy, time, asset.o - asset.n);
    }

    @Override
    public final boolean undo() {
        // When lane.R() holds and r has exactly one entry, undo returns false and removes nothing.
        if (lane.R() && lane.r.size() == 1) {
            return false;
        }
        return lane.a(asset.r);
    }

    @Override
    public final boolean canMerge(history.Action next) {
        return true;
    }
}
