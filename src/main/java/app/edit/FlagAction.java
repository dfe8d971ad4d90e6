/*
 * Sets a boolean field on an effect asset as an undoable action. Execute saves the prior value so
 * undo can put it back. Redo sets the new value again without saving anything.
 */
package app.edit;

import history.Action;

public final class FlagAction extends Action {
    public final com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset;
    public final boolean flag;
    /**
     * This is filled only by execute, so calling undo without an earlier execute writes false.
     */
    public boolean previousFlag;

    public FlagAction(final com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset, final boolean flag) {
        super(25, asset.timeline);

        this.asset = asset;
        this.flag = flag;
    }

    @Override
    public boolean canMerge(final Action mixin) {
        // Never merges with another action.
        return false;
    }

    @Override
    public boolean execute() {
        previousFlag = asset.L;

        this.asset.L = flag;

        return true;
    }

    @Override
    public boolean undo() {

        this.asset.L = this.previousFlag;

        return true;
    }

    @Override
    public boolean redo() {


        asset.L = flag;

        return true;
    }
}
