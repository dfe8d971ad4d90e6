package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.e_2;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.a_2;

import history.Action;

/**
 * EffectTimeCommand binds an undo/redo command.
 */
public final class EffectTimeCommand extends Action {

    public final HVEEffect effect;

    public final e_2 asset;

    public final String effectId;

    public long effectTime;

    public EffectTimeCommand(String effectId, e_2 asset, HVEEffect effect, long effectTime) {
        super(27, asset.C);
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
        // Undo records the effect's current time before removing it. Redo then re-adds the effect
        // at that time instead of the constructor value.
        effectTime = effect.A();
        return asset.L(effect.u);
    }

    @Override
    public boolean redo() {
        // Redo builds a fresh effect from effect.y rather than reusing the removed instance.
        HVEEffect newEffect = a_2.a(asset.C, effect.y);
        return asset.h0(effectId, newEffect, effectTime);
    }

    @Override
    public boolean mergeWith(Action action) {
        return false;
    }
}
