package command;

import com.huawei.hms.audioeditor.sdk.lane.a_2;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

/** Takes the clip at index off a lane; the lanes' span follows. */
public final class DeleteAssetCommand {
    private final a_2 lane;
    private final int index;
    private final t_2.Lanes lanes;

    public DeleteAssetCommand(a_2 lane, int index, t_2.Lanes lanes) {
        this.lane = lane;
        this.index = index;
        this.lanes = lanes;
    }

    public boolean execute() {
        lane.assets.remove(index);
        for (int i = 0; i < lane.assets.size(); i++) {
            lane.assets.get(i).index = i;
        }
        lanes.updateDuration();
        return true;
    }
}
