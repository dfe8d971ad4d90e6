package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.c_2;

import history.Action;

public final class RemoveEffectTask extends Action {
    public final c_2 lane;
    public final int laneIndex;
    public RemovedEffectState savedState;

    public static final class RemovedEffectState {
        public HVEEffect.a_2 effect;
        public int from;
        public long timestamp;
    }

    public RemoveEffectTask(c_2 lane, int laneIndex) {
        super(36, lane.z);
        this.laneIndex = laneIndex;
        this.lane = lane;
    }

    @Override
    public boolean execute() {
        // Saves the effect's timestamp, "from" value and y before removing it, so undo can add it
        // back through K with the same arguments.
        c_2 videoLane = this.lane;
        HVEEffect effect = (HVEEffect) videoLane.u.get(this.laneIndex);
        RemovedEffectState state = new RemovedEffectState();
        this.savedState = state;
        state.timestamp = effect.A();
        this.savedState.from = effect.E("from");
        this.savedState.effect = effect.y;
        return videoLane.W(this.laneIndex);
    }

    @Override
    public boolean mergeWith(Action action) {
        this.merged = true;
        return true;
    }

    @Override
    public boolean redo() {
        // Undo put the transition back at the end of the list, so it is found by its "from" slot.
        for (Object effect : this.lane.u) {
            if (((HVEEffect) effect).E("from") == this.savedState.from) {
                return this.lane.W(((HVEEffect) effect).u);
            }
        }
        return false;
    }

    @Override
    public boolean undo() {
        c_2 videoLane = this.lane;
        RemovedEffectState state = this.savedState;
        videoLane.K(state.effect, state.from, state.timestamp);
        return true;
    }
}
