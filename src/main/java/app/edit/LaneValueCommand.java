package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import history.Action;

/**
 * LaneValueCommand binds an undo/redo command.
 */
public final class LaneValueCommand extends Action {

    public final int index;

    public float value;

    public final float baseValue;

    public final VideoLane2 lane;

    /**
     * LaneValueCommand binds an undo/redo command.
     *
     * @param lane  Lane holding the asset.
     * @param index Index of the asset in the lane.
     * @param value New value to apply.
     */
    public LaneValueCommand(VideoLane2 lane, int index, float value) {
        super(8, lane.editorRef);
        this.lane = lane;
        this.index = index;
        // The old value is read once, at construction. Undo restores this value even after later
        // commands have been merged in.
        this.baseValue = ((VideoAsset) lane.getAsset(index)).speed;
        this.value = value;
    }

    @Override
    public boolean apply() {
        return lane.setAssetSpeed(value, index);
    }

    @Override
    public boolean undo() {
        return lane.setAssetSpeed(baseValue, index);
    }

    @Override
    public boolean redo() {
        return lane.setAssetSpeed(value, index);
    }

    @Override
    public boolean mergeWith(Action another) {
        boolean match = another instanceof LaneValueCommand;

        if (match) {
            // A merge keeps this command's base value and takes only the newer target value. One
            // undo then reverts the whole run of edits.
            value = ((LaneValueCommand) another).value;
        }
        return match;
    }
}
