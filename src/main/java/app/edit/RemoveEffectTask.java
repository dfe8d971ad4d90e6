/*
 * Undoable history action that removes the transition at laneIndex from a lane. execute snapshots
 * the effect's options, "from" slot and duration into savedState before removing it, and returns
 * removeTransitionEffect's result. undo rebinds the snapshot, and redo removes it again by slot
 * rather than by index.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import history.Action;

public final class RemoveEffectTask extends Action {
    public final VideoLane2 lane;
    public final int laneIndex;
    public RemovedEffectState savedState;

    public static final class RemovedEffectState {
        public HVEEffect.EffectOptions effect;
        public int from;
        public long timestamp;
    }

    public RemoveEffectTask(VideoLane2 lane, int laneIndex) {
        super(36, lane.editorRef);
        this.laneIndex = laneIndex;
        this.lane = lane;
    }

    @Override
    public boolean execute() {
        VideoLane2 videoLane = this.lane;
        // laneIndex must be a valid position in the lane's effects when execute runs, since the
        // snapshot is taken from that element.
        HVEEffect effect = (HVEEffect) videoLane.effects.get(this.laneIndex);
        RemovedEffectState state = new RemovedEffectState();
        this.savedState = state;
        state.timestamp = effect.getDuration();
        this.savedState.from = effect.getIntVal("from");
        this.savedState.effect = effect.options;
        return videoLane.removeTransitionEffect(this.laneIndex);
    }

    @Override
    public boolean mergeWith(Action action) {
        // Marks the action merged and keeps its own savedState, whatever the other action is.
        this.merged = true;
        return true;
    }

    @Override
    public boolean redo() {
        // Undo put the transition back at the end of the list, so it is found by its "from" slot.
        for (Object effect : this.lane.effects) {
            if (((HVEEffect) effect).getIntVal("from") == this.savedState.from) {
                return this.lane.removeTransitionEffect(((HVEEffect) effect).index);
            }
        }
        // No effect with the saved slot means nothing was removed, which is reported as false.
        return false;
    }

    @Override
    public boolean undo() {
        VideoLane2 videoLane = this.lane;
        RemovedEffectState state = this.savedState;
        videoLane.bindTransitionEffect(state.effect, state.from, state.timestamp);
        return true;
    }
}
