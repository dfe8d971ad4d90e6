/*
 * Passes a target effect to lane.c at a start time as an undoable action and remembers where it
 * ended up. execute calls lane.c with a span taken from the source effect. On success it scans the
 * lane's list r for the entry whose z equals the target's z, ignoring case, and stores that
 * entry's index in trackIndex. undo passes trackIndex to lane.a, and redo calls lane.c again with
 * the target's own span.
 */
package app.edit;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

import app.log.LogUtil;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import history.Action;

public final class EffectSyncAction extends Action {
    public final HVEEffectLane lane;

    public final HVEEffect sourceEffect;

    public final HVEEffect targetEffect;

    public final long startTime;

    /**
     * Assigned only in execute, and only when a matching entry is found. undo reads it and redo
     * leaves it untouched.
     */
    public int trackIndex;

    public EffectSyncAction(HVEEffectLane lane, HVEEffect sourceEffect, HVEEffect targetEffect, long startTime) {
        super(32, lane.s);
        this.lane = lane;
        this.sourceEffect = sourceEffect;
        this.targetEffect = targetEffect;
        this.startTime = startTime;
    }

    @Override
    public boolean execute() {
        // The third argument is the source effect's getEndTime() minus getStartTime(), not the target's own. The
        // lookup below runs only when this call returns true.
        boolean result = lane.c(targetEffect, startTime, sourceEffect.getEndTime() - sourceEffect.getStartTime());
        if (result) {
            // Look up the inserted effect by its uuid to remember its index
            String uuid = targetEffect.z;
            HVEEffect found = null;
            // TextUtils.isEmpty treats null as empty too, so a null or empty z logs an error and
            // leaves trackIndex unchanged.
            if (TextUtils.isEmpty(uuid)) {
                LogUtil.error("getAssetByUuid inValid uuid");
            } else {
                // Iteration over a CopyOnWriteArrayList walks a snapshot, so changes made to the
                // list during the scan do not throw.
                CopyOnWriteArrayList effects = lane.r;
                Iterator iterator = effects.iterator();
                while (iterator.hasNext()) {
                    HVEEffect candidate = (HVEEffect) iterator.next();
                    if (candidate.z.equalsIgnoreCase(uuid)) {
                        found = candidate;
                        // Stops at the first match, so if several entries share the same z, the
                        // earliest one in the list wins.
                        break;
                    }
                }
            }
            if (found != null) {
                trackIndex = found.index;
            } else {
                LogUtil.error("getAssetByUuid no effect matches uuid");
            }
        }
        return result;
    }

    @Override
    public boolean redo() {
        return lane.c(targetEffect, startTime, targetEffect.getEndTime() - targetEffect.getStartTime());
    }

    @Override
    public boolean undo() {
        return lane.a(trackIndex);
    }

    @Override
    public boolean canMerge(final Action other) {
        return true;
    }
}
