package app.edit;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

import history.Action;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Command that moves an effect from one effect lane to another.
 */
public final class EffectLaneMoveCommand extends Action {

    public final HVETimeLine timeline;

    public final HVEEffectLane sourceLane;

    public final HVEEffectLane targetLane;

    public final int effectIndex;

    public final long targetTime;

    public long effectKey;

    /**
     * EffectLaneMoveCommand command.
     *
     * @param timeline timeline owning the lanes
     * @param source   lane the effect is moved from
     * @param target   lane the effect is moved to
     * @param index    index of the effect in the source lane
     * @param newTime  time of the effect in the target lane
     */
    public EffectLaneMoveCommand(HVETimeLine timeline, HVEEffectLane source, HVEEffectLane target, int index,
        long newTime) {
        super(35, timeline.D);
        this.timeline = timeline;
        this.sourceLane = source;
        this.targetLane = target;
        this.effectIndex = index;
        this.targetTime = newTime;
    }

    @Override
    public boolean apply() {
        // The effect's key is saved before the move, because effectIndex identifies the effect
        // only in the source lane before the move.
        effectKey = sourceLane.h(effectIndex).getStartTime();
        return timeline.C(sourceLane, targetLane, effectIndex, targetTime);
    }

    @Override
    public boolean undo() {
        int index = 0;
        // Undo finds the moved effect in the target lane by its new start. With no match the index
        // stays 0, and with several matches the last one wins.
        for (HVEEffect item : (CopyOnWriteArrayList<HVEEffect>) targetLane.r) {
            if (item.getStartTime() == targetTime) {
                index = item.index;
            }
        }
        return timeline.C(targetLane, sourceLane, index, effectKey);
    }

    @Override
    public boolean redo() {
        // Redo reuses the constructor's index and time, not anything found during undo.
        return timeline.C(sourceLane, targetLane, effectIndex, targetTime);
    }

    @Override
    public boolean mergeWith(Action action) {
        return true;
    }
}
