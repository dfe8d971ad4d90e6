/*
 * Undoable trim of one effect on an effect lane, identified by index, time offset and trim type.
 * Apply captures the effect's key frames before and after a successful trim and saves both under
 * the key "39_0". Undo trims by the negated offset and then calls applyUndoState with the effect
 * and key. Redo repeats the trim and calls applyRedoState. canMerge returns true for any action.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

import java.util.List;
import history.Action;

public final class EffectTrimCommand extends Action {
    public final HVEEffectLane lane;

    public final int index;

    public final long timeUs;

    public final HVEEffect.HVEEffectTrimType trimType;

    public EffectTrimCommand(HVEEffectLane lane, int index, long timeUs, HVEEffect.HVEEffectTrimType trimType) {
        super(39, lane.s);
        this.lane = lane;
        this.index = index;
        this.timeUs = timeUs;
        this.trimType = trimType;
    }

    @Override // command.Action
    public final boolean canMerge(Action action) {
        return true;
    }

    @Override // command.Action
    public final boolean apply() {
        HVEEffectLane hVEEffectLane = this.lane;
        // The effect is fetched before trimming so that the same object is captured on both sides
        // of the trim.
        HVEEffect hVEEffect = hVEEffectLane.h(this.index);
        // Must be captured before b runs, because the trim changes the effect's key frames.
        List before = KeyFrameSnapshot.capture(hVEEffect);
        boolean trimmed = hVEEffectLane.b(this.index, this.timeUs, this.trimType);
        if (trimmed) {
            // State is saved only when the trim succeeds, so a failed apply leaves nothing for
            // undo or redo to restore.
            saveState("39_0", new KeyFrameSnapshot(before, KeyFrameSnapshot.capture(hVEEffect)));
        }
        return trimmed;
    }

    @Override // command.Action
    public final boolean undo() {
        // For example, a trim of 500000 is undone by trimming with -500000 using the same index
        // and type.
        boolean trimmed = this.lane.b(this.index, this.timeUs * (-1), this.trimType);
        if (trimmed) {
            applyUndoState(this.lane.h(this.index), "39_0");
        }
        return trimmed;
    }

    @Override // command.Action
    public final boolean redo() {
        boolean trimmed = this.lane.b(this.index, this.timeUs, this.trimType);
        if (trimmed) {
            applyRedoState("39_0", this.lane.h(this.index));
        }
        return trimmed;
    }
}
