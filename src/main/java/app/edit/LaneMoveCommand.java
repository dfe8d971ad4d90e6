/*
 * Moves the asset at a given index from one lane to another at a target start time as action 15.
 * execute records the asset's start before the move, and redo repeats the same move. undo finds
 * the moved asset in the target lane by matching its start to targetStart and moves it back to the
 * recorded start.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import history.Action;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LaneMoveCommand extends Action {
    public final HVETimeLine timeline;

    public final HVELane fromLane;

    public final int index;

    public final HVELane toLane;

    public final long targetStart;

    /**
     * Set only in execute, so undo needs execute to have run first.
     */
    public long originalStart;

    public LaneMoveCommand(HVETimeLine timeline, HVELane fromLane, int index, HVELane toLane, long targetStart) {
        super(15, timeline.D);
        this.timeline = timeline;
        this.fromLane = fromLane;
        this.index = index;
        this.toLane = toLane;
        this.targetStart = targetStart;
    }

    @Override
    public boolean execute() {
        // Read before timeline.D runs, since undo needs the start time from before the move.
        originalStart = this.fromLane.getAsset(this.index).startTime;
        return timeline.D(this.fromLane, this.toLane, this.index, this.targetStart);
    }

    @Override
    public boolean redo() {
        return timeline.D(this.fromLane, this.toLane, this.index, this.targetStart);
    }

    @Override
    public boolean undo() {
        int index = -1;
        // If several assets start at targetStart, the loop keeps the last one's index.
        for (HVEAsset asset : (CopyOnWriteArrayList<HVEAsset>) this.toLane.assets) {
            if (this.targetStart == asset.startTime) {
                index = asset.index;
            }
        }
        return timeline.D(this.toLane, this.fromLane, index, originalStart);
    }

    @Override
    public boolean merge(Action action) {
        return true;
    }
}
