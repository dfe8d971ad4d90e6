/*
 * Runnable that releases the effects held by one HVEEffectLane. It logs once, then casts each
 * effect to EffectNode and hands it effectLane.g().
 */
package app.effects;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.LogUtil;
import app.render.EffectNode;

public final class EffectsReleaser implements Runnable {
    public final HVEEffectLane effectLane;

    @Override
    public final void run() {
        LogUtil.logDebug("releaseEffects run");
        HVEEffectLane effectLane = this.effectLane;
        // The copy-on-write iterator walks a snapshot, so changes made during release don't throw.
        // An element that is not an EffectNode throws ClassCastException and stops the loop.
        Iterator<HVEEffect> effectIterator = ((CopyOnWriteArrayList<HVEEffect>) effectLane.r).iterator();
        while (effectIterator.hasNext()) {
            ((EffectNode) effectIterator.next()).release(effectLane.g());
        }
    }

    public EffectsReleaser(HVEEffectLane effectLane) {
        this.effectLane = effectLane;
    }
}
