package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.e_2;

import history.Action;

/**
 * FlagCommand binds an undo/redo command.
 */
public final class AssetFlagCommand extends Action {

    public final e_2 asset;

    public boolean previousFlag;

    public final boolean flag;

    public AssetFlagCommand(e_2 asset, boolean flag) {
        super(14, asset.C);
        this.asset = asset;
        this.flag = flag;
    }

    @Override
    public boolean apply() {
        // The previous flag is captured when apply runs, not at construction. Undo restores what
        // the asset held just before apply.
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
        return false;
    }
}
