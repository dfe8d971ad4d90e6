/*
 * Undoable action that calls lane.k with an effect index and a target value. The lane is held
 * weakly, and execute, redo and undo all return false once it is gone. At execute the effect's w
 * and x are saved. undo then passes -1 when the saved x was true, otherwise the saved w.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import history.Action;

import java.lang.ref.WeakReference;

public final class EffectToggleTask extends Action {

    public final WeakReference<HVEEffectLane> laneRef;
    public final int effectIndex;
    public final int targetValue;
    public int previousValue;
    public boolean previousEnabled;

    public EffectToggleTask(HVEEffectLane lane, int effectIndex, int targetValue) {
        super(38, lane.s);
        laneRef = new WeakReference<>(lane);
        this.effectIndex = effectIndex;
        this.targetValue = targetValue;
    }

    @Override
    public final boolean merge(Action action) {
        // Accepts any action without changing this task's state.
        return true;
    }

    @Override
    public final boolean execute() {
        HVEEffectLane lane = laneRef.get();
        if (lane == null) {
            return false;
        }
        HVEEffect effect = (HVEEffect) lane.r.get(effectIndex);
        // Recorded only in execute, so every later undo restores these first values.
        previousValue = effect.w;
        previousEnabled = effect.x;
        return lane.k(effectIndex, targetValue);
    }

    @Override
    public final boolean redo() {
        HVEEffectLane lane = laneRef.get();
        if (lane == null) {
            return false;
        }
        return lane.k(effectIndex, targetValue);
    }

    @Override
    public final boolean undo() {
        HVEEffectLane lane = laneRef.get();
        if (lane == null) {
            return false;
        }
        return lane.k(effectIndex, previousEnabled ? -1 : previousValue);
    }

}
