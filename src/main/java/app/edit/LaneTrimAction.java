/*
 * Makes trimming one asset in a lane an undoable action. Execute trims by time and stores
 * key-frame captures from before and after the trim under "24_0". Redo repeats the trim and
 * replays that snapshot. Undo trims by the negated time with the same trim type and then applies
 * the snapshot for undo.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import java.util.List;

public final class LaneTrimAction extends history.Action {
    public final HVELane lane;
    public final int index;
    public final long time;
    public final HVELane.HVETrimType trimType;

    public LaneTrimAction(HVELane lane, int index, long time, HVELane.HVETrimType trimType) {
        super(24, lane.getAsset(index).timeline);
        this.lane = lane;
        this.index = index;
        this.time = time;
        this.trimType = trimType;
    }

    @Override
    public final boolean execute() {
        HVEAsset asset = lane.getAsset(index);
        // Both captures read the same asset object, so the second one sees the state that
        // trimAsset left behind.
        List before = KeyFrameSnapshot.capture(asset);
        boolean result = lane.trimAsset(index, time, trimType);
        List after = KeyFrameSnapshot.capture(asset);
        saveSnapshot("24_0", new KeyFrameSnapshot(before, after));
        return result;
    }

    @Override
    public final boolean redo() {
        boolean result = lane.trimAsset(index, time, trimType);
        // Key frames are replayed only when the trim succeeded.
        if (result) {
            applySnapshotForRedo("24_0", lane.getAsset(index));
        }
        return result;
    }

    @Override
    public final boolean undo() {
        // Negating the amount reverses the trim; for example, a trim of 500 is undone as -500.
        boolean result = lane.trimAsset(index, -time, trimType);
        if (result) {
            applySnapshotForUndo(lane.getAsset(index), "24_0");
        }
        return result;
    }

    @Override
    public final boolean canMerge(history.Action next) {
        return true;
    }
}
