/*
 * Undoable edit that sets the effect of one type on an effect asset. The constructor remembers the
 * effect of that type already on the asset, so undo can put it back after removing the new one.
 * mergeWith folds a later operation into this one and keeps the first remembered effect, so one
 * undo returns to the state before the whole run.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import history.Action;

public final class EffectOperation extends Action {
    public final com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset;
    public HVEEffect effect;
    public HVEEffect.HVEEffectType effectType;
    public HVEEffect matchedEffect;

    public EffectOperation(com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset, HVEEffect effect, HVEEffect.HVEEffectType effectType) {
        super(30, asset.timeline);
        this.asset = asset;
        this.effect = effect;
        this.effectType = effectType;
        // The whole list is scanned, so when several effects share the type, the last one wins.
        // When none match, matchedEffect stays null.
        Iterator<HVEEffect> it = ((CopyOnWriteArrayList<HVEEffect>) asset.effects).iterator();
        while (it.hasNext()) {
            HVEEffect next = it.next();
            if (next.type == this.effectType) {
                this.matchedEffect = next;
            }
        }
    }

    @Override
    public final boolean apply() {
        return this.asset.g0(this.effect, this.effectType);
    }

    @Override
    public final boolean undo() {
        com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset = this.asset;
        boolean z = asset.L(this.effect.index);
        // The new effect is removed by its index first. The previous effect is restored only when
        // that removal succeeded and one existed; otherwise the removal result is returned alone.
        return (!z || this.matchedEffect == null) ? z : asset.g0(this.matchedEffect, this.effectType);
    }

    @Override
    public final boolean redo() {
        com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset = this.asset;
        // Rescans before reapplying, so matchedEffect reflects the list as it stands at redo time
        // for the next undo.
        Iterator<HVEEffect> it = ((CopyOnWriteArrayList<HVEEffect>) asset.effects).iterator();
        while (it.hasNext()) {
            HVEEffect next = it.next();
            if (next.type == this.effectType) {
                this.matchedEffect = next;
            }
        }
        return asset.g0(this.effect, this.effectType);
    }

    @Override
    public final boolean mergeWith(Action action) {
        if (!(action instanceof EffectOperation)) {
            return false;
        }
        EffectOperation effectOperation = (EffectOperation) action;
        // matchedEffect is deliberately left unchanged, so undo still restores the effect from
        // before the first merged operation.
        this.effect = effectOperation.effect;
        this.effectType = effectOperation.effectType;
        return true;
    }
}
