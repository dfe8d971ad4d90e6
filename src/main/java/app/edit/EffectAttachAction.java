/*
 * Puts a new effect at one index of an effect lane as an undoable action. The constructor captures
 * the effect already at that index. execute copies that effect's x and w state onto the new
 * effect, then calls lane.a with the index and lane.c with the new effect. redo repeats that pair
 * with a copy of the new effect, and undo repeats it with a copy of the captured one.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

import app.log.LogUtil;

import history.Action;

public final class EffectAttachAction extends Action {
    public final HVEEffectLane lane;

    public final int index;

    public final HVEEffect attachedEffect;

    public final HVEEffect effect;

    public final long startTime;

    public final long endTime;

    public EffectAttachAction(HVEEffectLane lane, int index, HVEEffect effect, long startTime, long endTime) {
        super(47, lane.s);
        this.lane = lane;
        this.index = index;
        // Captured at construction, before execute runs, so undo works from the effect that held
        // this index before the change.
        this.attachedEffect = lane.h(index);
        this.effect = effect;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean execute() {
        HVEEffect lastEffect = lane.h(index);
        if (lastEffect != null) {
            boolean adjust = lastEffect.x;
            // If the previous effect has x set, the new one gets x true and w of -1. Otherwise it
            // inherits the previous w and has x cleared.
            if (adjust) {
                effect.x = adjust;
                effect.w = -1;
            } else {
                int affectIndex = lastEffect.w;
                LogUtil.info("setAffectIndex: " + affectIndex);
                effect.w = affectIndex;
                effect.x = false;
            }
        }
        // The && short-circuits, so lane.c runs only when lane.a returns true.
        return lane.a(index) && lane.c(effect, startTime, endTime);
    }

    @Override
    public boolean canMerge(final Action other) {
        return true;
    }

    @Override
    public boolean redo() {
        HVEEffect lastEffect = effect.copy();
        long start = lastEffect.getStartTime();
        long duration = lastEffect.getEndTime() - start;
        return lane.a(index) && lane.c(lastEffect, start, duration);
    }

    @Override
    public boolean undo() {
        HVEEffect lastEffect = attachedEffect.copy();
        long start = lastEffect.getStartTime();
        long duration = lastEffect.getEndTime() - start;
        // Uses effect.index, the new effect's current index, rather than the index given to the
        // constructor.
        return lane.a(effect.index) && lane.c(lastEffect, start, duration);
    }
}
