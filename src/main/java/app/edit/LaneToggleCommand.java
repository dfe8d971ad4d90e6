package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import history.Action;

public final class LaneToggleCommand extends Action {

    public final WeakReference<com.huawei.hms.videoeditor.sdk.lane.c_2> laneRef;
    public final boolean enabled;

    public LaneToggleCommand(com.huawei.hms.videoeditor.sdk.lane.c_2 lane, boolean enabled) {
        // The lane is held weakly. Once it is collected, every operation returns false without
        // changing anything.
        super(16, lane.z);
        this.laneRef = new WeakReference<>(lane);
        this.enabled = enabled;
    }

    @Override
    public final boolean canMergeWith(Action other) {
        // Never merges, so consecutive toggles stay separate steps.
        return false;
    }

    @Override
    public final boolean execute() {
        return this.setLaneEnabled(enabled);
    }

    @Override
    public final boolean undo() {
        return this.setLaneEnabled(!enabled);
    }

    @Override
    public final boolean redo() {
        return this.setLaneEnabled(enabled);
    }

    // Applies the flag to the lane and to every asset on it that carries the same flag.
    public final boolean setLaneEnabled(boolean state) {
        com.huawei.hms.videoeditor.sdk.lane.c_2 lane = this.laneRef.get();
        if (lane == null) {
            return false;
        }
        lane.y = state;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so assets added or removed meanwhile
        // do not disturb the loop.
        for (HVEAsset asset : (CopyOnWriteArrayList<HVEAsset>) lane.r) {
            if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.d_2) {
                ((com.huawei.hms.videoeditor.sdk.asset.d_2) asset).m0 = state;
            }
            // The two checks are independent, so an asset matching both types gets both fields
            // set.
            if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.b) {
                ((com.huawei.hms.videoeditor.sdk.asset.b) asset).o0 = state;
            }
        }
        return true;
    }
}
