/*
 * Undoable command that sets the boolean field K on an effect asset; apply saves the old value
 * first so undo can restore it, and redo writes the new value again.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;

import history.Action;

/**
 * FlagCommand binds an undo/redo command.
 */
public final class AssetFlagCommand extends Action {

    public final HVEEffectAsset asset;

    /**
     * Filled only by apply, so an undo before any apply writes false.
     */
    public boolean previousFlag;

    public final boolean flag;

    public AssetFlagCommand(HVEEffectAsset asset, boolean flag) {
        super(14, asset.timeline);
        this.asset = asset;
        this.flag = flag;
    }

    @Override
    public boolean apply() {
        previousFlag = asset.K;
        asset.K = flag;
        return true;
    }

    @Override
    public boolean undo() {
        asset.K = previousFlag;
        return true;
    }

    @Override
    public boolean redo() {
        asset.K = flag;
        return true;
    }

    @Override
    public boolean mergeWith(Action another) {
        // Never merging keeps every flag change a separate history step.
        return false;
    }
}
