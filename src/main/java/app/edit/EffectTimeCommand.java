/*
 * Undoable command that passes an id, an effect and a time to asset.h0; undo calls asset.L with
 * the effect's current index, and redo builds a new effect for h0.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.EffectFactory;

import history.Action;

/**
 * EffectTimeCommand binds an undo/redo command.
 */
public final class EffectTimeCommand extends Action {

    public final HVEEffect effect;

    public final HVEEffectAsset asset;

    public final String effectId;

    public long effectTime;

    public EffectTimeCommand(String effectId, HVEEffectAsset asset, HVEEffect effect, long effectTime) {
        super(27, asset.timeline);
        this.asset = asset;
        this.effect = effect;
        this.effectTime = effectTime;
        this.effectId = effectId;
    }

    @Override
    public boolean apply() {
        return asset.h0(effectId, effect, effectTime);
    }

    @Override
    public boolean undo() {
        // Undo replaces effectTime with the effect's duration before removing it, so redo passes
        // that duration to h0, not the constructor's time.
        effectTime = effect.getDuration();
        return asset.L(effect.index);
    }

    @Override
    public boolean redo() {
        // Redo builds a fresh effect from effect.options rather than reusing the removed instance.
        HVEEffect newEffect = EffectFactory.create(asset.timeline, effect.options);
        return asset.h0(effectId, newEffect, effectTime);
    }

    @Override
    public boolean mergeWith(Action action) {
        // Each call stays its own history step.
        return false;
    }
}
