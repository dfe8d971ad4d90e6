/*
 * Undoable history action that binds a transition effect into a lane slot identified by "from".
 * execute first looks for an effect already at that slot. If one is found, it snapshots that
 * effect's options and duration into undoState before binding, so undo rebinds the old transition.
 * Without a snapshot, undo removes whatever transition now sits at the slot. redo simply rebinds
 * state.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import history.Action;

public final class InsertEffectTask extends Action {
    public HVEEffect effect;
    public final VideoLane2 lane;
    public EffectState state;
    public EffectState undoState;

    public static final class EffectState {
        public HVEEffect.EffectOptions effect;
        public int from;
        public long timestamp;
    }

    public InsertEffectTask(VideoLane2 lane, HVEEffect.EffectOptions effectRef, int from, long timestamp) {
        super(31, lane.editorRef);
        this.state = new EffectState();
        this.state.timestamp = timestamp;
        this.state.from = from;
        this.state.effect = effectRef;
        this.lane = lane;
    }

    @Override
    public boolean mergeWith(Action action) {
        // Adopts the later task's state and effect but keeps this task's undoState, so undo still
        // restores what existed before the first insert and redo applies the latest one.
        if (action instanceof InsertEffectTask) {
            this.state = ((InsertEffectTask) action).state;
            this.effect = ((InsertEffectTask) action).effect;
        }
        this.merged = true;
        return true;
    }

    @Override
    public boolean execute() {
        int i = 0;
        while (true) {
            if (i >= this.lane.effects.size()) {
                break;
            }
            HVEEffect hveEffect = (HVEEffect) this.lane.effects.get(i);
            if (hveEffect.getIntVal("from") != this.state.from) {
                i++;
            } else {
                this.undoState = new EffectState();
                this.undoState.from = this.state.from;
                this.undoState.effect = hveEffect.options;
                // The old effect's duration is stored as timestamp because bindTransitionEffect
                // takes it in that position.
                this.undoState.timestamp = hveEffect.getDuration();
                break;
            }
        }
        this.effect =
                this.lane.bindTransitionEffect(
                        this.state.effect, this.state.from, this.state.timestamp);
        return true;
    }

    @Override
    public boolean redo() {
        VideoLane2 videoLane = this.lane;
        EffectState effectState = this.state;
        this.effect = videoLane.bindTransitionEffect(effectState.effect, effectState.from, effectState.timestamp);
        return true;
    }

    @Override
    public boolean undo() {
        EffectState effectState = this.undoState;
        if (effectState != null) {
            this.lane.bindTransitionEffect(
                    effectState.effect, effectState.from, effectState.timestamp);
            return true;
        }
        // findTransitionEffect may return null, in which case nothing is removed and undo still
        // returns true.
        HVEEffect transition = this.lane.findTransitionEffect(this.state.from);
        if (transition != null) {
            this.lane.removeTransitionEffect(transition.index);
        }
        return true;
    }
}
