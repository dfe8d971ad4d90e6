package command;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.a_2;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import action.BaseAction;

/** Takes the clip at index off a lane; the lanes' span follows; one undo step. */
public final class DeleteAssetCommand extends BaseAction {
    private final a_2 lane;
    private final HAEAsset asset;
    private final t_2.Lanes lanes;

    public DeleteAssetCommand(a_2 lane, int index, t_2.Lanes lanes) {
        super("Delete");
        this.lane = lane;
        this.asset = lane.assets.get(index);
        this.lanes = lanes;
    }

    @Override
    public boolean apply() {
        return redo();
    }

    @Override
    public boolean undo() {
        lane.add(asset);
        lanes.updateDuration();
        return true;
    }

    @Override
    public boolean redo() {
        lane.remove(asset);
        lanes.updateDuration();
        return true;
    }
}
