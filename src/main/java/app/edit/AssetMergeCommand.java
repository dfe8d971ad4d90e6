/*
 * Undoable command that passes an asset and a position to lane.t and keeps key-frame snapshots so
 * undo can rebuild the neighbouring assets. Apply captures the asset's key frames before the call
 * and, only on success, pairs them with the key frames now found at asset.index and asset.index +
 * 1 under two keys. Undo gives the first of those two assets the second's trim-out and end time,
 * removes the second, and then restores both snapshots.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.b;

import history.Action;

import java.util.List;

public final class AssetMergeCommand extends Action {

    public final HVEAsset asset;

    public final b lane;

    public final long position;

    /**
     * Creates the command.
     *
     * @param lane     Operating track.
     * @param asset    The smallest unit element for editing and synthesis.
     * @param position Time information.
     */
    public AssetMergeCommand(b lane, HVEAsset asset, long position) {
        super(21, lane.v);
        this.lane = lane;
        this.asset = asset;
        this.position = position;
    }

    @Override
    public boolean apply() {
        List keyFrames1 = KeyFrameSnapshot.capture(asset);
        boolean result = lane.t(asset, position);

        if (result) {
            // The asset at asset.index and the one after it are recorded under "21_0" and "21_1". Undo
            // restores each one from its own key.
            List keyFrames2 = KeyFrameSnapshot.capture(lane.getAsset(asset.index));
            KeyFrameSnapshot snapshot = new KeyFrameSnapshot(keyFrames1, keyFrames2);
            recordKeyFrame("21_0", snapshot);

            List keyFrames3 = KeyFrameSnapshot.capture(lane.getAsset(asset.index + 1));
            snapshot = new KeyFrameSnapshot(keyFrames1, keyFrames3);
            recordKeyFrame("21_1", snapshot);
        }

        return result;
    }

    @Override
    public boolean undo() {
        HVELane hveLane = lane;
        // Both neighbours are fetched before the removal, so itemAsset still refers to the removed
        // asset when its snapshot is restored.
        HVEAsset finalAsset = hveLane.getAsset(asset.index);
        HVEAsset itemAsset = hveLane.getAsset(asset.index + 1);
        int index = asset.index;
        int nextIndex = index + 1;
        boolean result = false;

        if (nextIndex - index == 1) {
            HVEAsset first = hveLane.getAsset(index);
            HVEAsset second = hveLane.getAsset(nextIndex);

            if (first != null && second != null) {
                first.trimOut = second.trimOut;
                first.setEndTime(second.endTime);
                result = hveLane.removeAsset(nextIndex);
            }
        }
        if (result) {
            restoreKeyFrame(finalAsset, "21_0");
            restoreKeyFrame(itemAsset, "21_1");
        }
        return result;
    }

    @Override
    public boolean redo() {
        // Redo repeats the call with the same position but records no new snapshots.
        return lane.t(asset, position);
    }

    @Override
    public boolean mergeWith(Action another) {
        return true;
    }
}
