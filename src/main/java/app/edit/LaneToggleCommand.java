/*
 * Switches a video lane and its video and image assets on or off as an undoable step that never
 * merges. execute(), undo() and redo() all go through setLaneEnabled(), with undo passing the
 * negated flag. The lane is held weakly, so each call returns false once the lane has been
 * collected.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import history.Action;

public final class LaneToggleCommand extends Action {

    public final WeakReference<com.huawei.hms.videoeditor.sdk.lane.VideoLane2> laneRef;
    public final boolean enabled;

    public LaneToggleCommand(com.huawei.hms.videoeditor.sdk.lane.VideoLane2 lane, boolean enabled) {
        super(16, lane.editorRef);
        this.laneRef = new WeakReference<>(lane);
        this.enabled = enabled;
    }

    @Override
    public final boolean canMergeWith(Action other) {
        return false;
    }

    @Override
    public final boolean execute() {
        return this.setLaneEnabled(enabled);
    }

    @Override
    public final boolean undo() {
        // Writes the opposite of enabled rather than a saved prior value, so undo restores the
        // original state only if the lane started as !enabled.
        return this.setLaneEnabled(!enabled);
    }

    @Override
    public final boolean redo() {
        return this.setLaneEnabled(enabled);
    }

    // Applies the flag to the lane and to every asset on it that carries the same flag.
    public final boolean setLaneEnabled(boolean state) {
        com.huawei.hms.videoeditor.sdk.lane.VideoLane2 lane = this.laneRef.get();
        if (lane == null) {
            return false;
        }
        lane.enabled = state;
        // A copy-on-write list iterates over a snapshot, so assets added or removed meanwhile do
        // not disturb the loop; assets of other types keep their flag.
        for (HVEAsset asset : (CopyOnWriteArrayList<HVEAsset>) lane.assets) {
            if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset) {
                ((com.huawei.hms.videoeditor.sdk.asset.VideoAsset) asset).enabledFlag = state;
            }
            if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.ImageAsset) {
                ((com.huawei.hms.videoeditor.sdk.asset.ImageAsset) asset).enabledFlag = state;
            }
        }
        return true;
    }
}
