/*
 * Wraps placing one effect on an effect lane as action 28. execute and redo make the identical
 * call with the stored effect and time range, so nothing captured at execute time is needed to
 * replay it. undo passes only the effect's index to the lane.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

import history.Action;

/**
 * Adds effect over start to end. Undo removes it through effect.index.
 */
public final class EffectLaneCommand extends Action {

    public final HVEEffectLane effectLane;

    public final HVEEffect effect;

    public final long start;

    public final long end;

    public EffectLaneCommand(HVEEffectLane effectLane, HVEEffect effect, long start, long end) {
        super(28, effectLane.s);
        this.effectLane = effectLane;
        this.effect = effect;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean undo() {
        return this.effectLane.a(this.effect.index);
    }

    @Override
    public boolean merge(Action action) {
        // Returns false for every action, so no other action is combined into this one.
        return false;
    }

    @Override
    public boolean execute() {
        return effectLane.c(this.effect, this.start, this.end);
    }

    @Override
    public boolean redo() {
        return effectLane.c(this.effect, this.start, this.end);
    }
}
