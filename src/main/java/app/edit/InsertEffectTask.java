package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.c_2;

import history.Action;

/**
 * Places an effect at a "from" slot of the lane. An effect already at that slot is replaced.
 */
public final class InsertEffectTask extends Action {
    public HVEEffect effect;
    public final c_2 lane;
    public EffectState state;
    public EffectState undoState;

    public static final class EffectState {
        public HVEEffect.a_2 effect;
        public int from;
        public long timestamp;
    }

    public InsertEffectTask(c_2 lane, HVEEffect.a_2 effectRef, int from, long timestamp) {
        super(31, lane.z);
        this.state = new EffectState();
        this.state.timestamp = timestamp;
        this.state.from = from;
        this.state.effect = effectRef;
        this.lane = lane;
    }

    @Override
    public boolean mergeWith(Action action) {
        // Adopts the newer insert's target so redo applies the latest one. undoState stays from
        // the first execute, so undo restores the effect from before the whole merged run. Other
        // action types are still reported as merged.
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
        // Only the first effect whose "from" matches is saved for undo.
        while (true) {
            if (i >= this.lane.u.size()) {
                break;
            }
            HVEEffect hveEffect = (HVEEffect) this.lane.u.get(i);
            if (hveEffect.E("from") != this.state.from) {
                i++;
            } else {
                this.undoState = new EffectState();
                this.undoState.from = this.state.from;
                this.undoState.effect = hveEffect.y;
                this.undoState.timestamp = hveEffect.A();
                break;
            }
        }
        this.effect =
                this.lane.K(
                        this.state.effect, this.state.from, this.state.timestamp);
        return true;
    }

    @Override
    public boolean redo() {
        c_2 videoLane = this.lane;
        EffectState effectState = this.state;
        this.effect = videoLane.K(effectState.effect, effectState.from, effectState.timestamp);
        return true;
    }

    @Override
    public boolean undo() {
        EffectState effectState = this.undoState;
        if (effectState != null) {
            this.lane.K(
                    effectState.effect, effectState.from, effectState.timestamp);
            return true;
        }
        this.lane.W(this.effect.u);
        return true;
    }
}
