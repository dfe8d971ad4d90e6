package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.e_2;

import history.Action;

/**
 * Command that sets an integer value on an asset.
 */
public final class AssetIntCommand extends Action {
    public final e_2 asset;

    public int previousValue;

    public int value;

    public AssetIntCommand(e_2 asset, int value) {
        super(41, asset.C);
        this.asset = asset;
        this.value = value;
    }

    @Override
    public boolean apply() {
        // The old value is captured when apply runs. Undo restores the state just before the first
        // application.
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

        boolean match = another instanceof AssetIntCommand;
        if (match) {
            // A merge takes the newer value but keeps this command's previous value, so one undo
            // reverts the whole merged run.
            this.value = ((AssetIntCommand) another).value;
        }

        return match;
    }
}
