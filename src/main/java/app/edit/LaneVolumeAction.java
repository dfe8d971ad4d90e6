/*
 * Changes the volume of one asset in a video lane as an undoable action. The constructor records
 * the asset's current value as the undo target. Execute and redo apply the new volume through
 * lane.u, and undo applies the recorded value.
 */
package app.edit;

import history.Action;

public final class LaneVolumeAction extends Action {
    public final int assetIndex;
    public final float defaultValue;
    public final com.huawei.hms.videoeditor.sdk.lane.a_2 lane;
    public float volume;

    public LaneVolumeAction(final com.huawei.hms.videoeditor.sdk.lane.a_2 videoLane, final int position, final float volume) {
        super(6, videoLane.u);
        lane = videoLane;
        assetIndex = position;
        // This is read once at construction, so undo returns to the value from when the action was
        // created, not from when it was executed.
        defaultValue = ((com.huawei.hms.videoeditor.sdk.asset.a_2) videoLane.getAsset(position)).M;
        this.volume = volume;
    }

    @Override
    public boolean canMerge(final Action mixin) {
        if (mixin instanceof LaneVolumeAction) {
            // A merged follow-up replaces only the target volume and keeps this action's
            // defaultValue. For example, a change from 0.5 to 0.8 and then to 1.0 undoes straight
            // back to 0.5.
            this.volume = ((LaneVolumeAction) mixin).volume;
            return true;
        }
        return false;
    }

    @Override
    public boolean execute() {
        return lane.u(volume, assetIndex);
    }

    @Override
    public boolean undo() {
        return lane.u(defaultValue, assetIndex);
    }

    @Override
    public boolean redo() {
        return lane.u(volume, assetIndex);
    }
}
