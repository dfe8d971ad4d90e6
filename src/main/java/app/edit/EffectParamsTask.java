/*
 * Undoable action that swaps an effect's parameter map (field o) and records key frames around the
 * change. execute saves the old map before installing the new one. undo and redo swap the two maps
 * back and forth and replay the key frames stored under "34_0". merge adopts the newest parameters
 * from a following task of the same type.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import history.Action;

import java.util.HashMap;
import java.util.List;

public final class EffectParamsTask extends Action {

    public HashMap previousParams;
    public final HVEEffect effect;
    public HashMap newParams;

    public EffectParamsTask(HVEEffect effect, HashMap params) {
        super(34, effect.s);
        this.effect = effect;
        // Copied, so later edits to the caller's map do not change what execute and redo apply.
        newParams = new HashMap(params);
    }

    @Override
    public final boolean merge(Action action) {
        if (action instanceof EffectParamsTask) {
            EffectParamsTask other = (EffectParamsTask) action;
            // Only newParams is replaced here; previousParams is left as it is.
            newParams = new HashMap(other.newParams);
            mergeKeyFrames(action);
        }
        // Set and true returned for any action type, even one that was not merged.
        mergeHappened = true;
        return true;
    }

    @Override
    public final boolean execute() {
        HVEEffect target = effect;
        // Captured before and after the assignment, so the snapshot pair holds both key-frame
        // states.
        List oldSnapshot = KeyFrameSnapshot.capture(target);
        previousParams = new HashMap(target.o);
        target.o = newParams;
        List newSnapshot = KeyFrameSnapshot.capture(target);
        saveKeyFrames("34_0", new KeyFrameSnapshot(oldSnapshot, newSnapshot));
        return true;
    }

    @Override
    public final boolean redo() {
        HashMap hashMap = newParams;
        HVEEffect target = effect;
        target.o = hashMap;
        redoKeyFrames("34_0", target);
        return true;
    }

    @Override
    public final boolean undo() {
        HashMap hashMap = previousParams;
        HVEEffect target = effect;
        target.o = hashMap;
        undoKeyFrames(target, "34_0");
        return true;
    }

}
