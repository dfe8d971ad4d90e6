/*
 * Undoable command that writes an int into an effect asset's field J, saving the prior value on
 * apply for undo; later commands on the same asset can fold into this one.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;

import history.Action;

/**
 * Command that sets an integer value on an asset.
 */
public final class AssetIntCommand extends Action {
    public final HVEEffectAsset asset;

    public int previousValue;

    public int value;

    public AssetIntCommand(HVEEffectAsset asset, int value) {
        super(41, asset.timeline);
        this.asset = asset;
        this.value = value;
    }

    @Override
    public boolean apply() {
        previousValue = asset.J;
        asset.J = value;
        return true;
    }

    @Override
    public boolean undo() {
        asset.J = previousValue;
        return true;
    }

    @Override
    public boolean redo() {
        asset.J = value;
        return true;
    }

    @Override
    public boolean mergeWith(Action another) {

        // Merging needs the very same asset instance; this command keeps its own previousValue and
        // takes the other's value, so changes 3 to 5 then 5 to 8 merge into undo writing 3 and
        // redo writing 8.
        boolean match = another instanceof AssetIntCommand && ((AssetIntCommand) another).asset == asset;
        if (match) {
            this.value = ((AssetIntCommand) another).value;
        }

        return match;
    }
}
