package command;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;

import action.BaseAction;

/** Cuts an audio clip of a lane in two at point (ms from the clip's start); the second part plays the rest; one undo
 *  step. */
public final class SplitAssetCommand extends BaseAction {
    private final com.huawei.hms.audioeditor.sdk.lane.a_2 lane;
    private final AudioAsset asset;
    private final long point;
    private AudioAsset rest;
    private long trimOut;

    public SplitAssetCommand(com.huawei.hms.audioeditor.sdk.lane.a_2 lane, AudioAsset asset, long point) {
        super("Split");
        this.lane = lane;
        this.asset = asset;
        this.point = point;
    }

    /** False when the point is not inside the clip. */
    @Override
    public boolean apply() {
        long splitTime = asset.startTime + point;
        if (point <= 0 || splitTime >= asset.endTime) {
            return false;
        }
        rest = (AudioAsset) asset.copy();
        trimOut = asset.trimOut;
        rest.trimIn += (long) (point * asset.speed);
        rest.k(splitTime);
        return redo();
    }

    @Override
    public boolean undo() {
        lane.remove(rest);
        asset.trimOut = trimOut;
        asset.j(rest.endTime);
        return true;
    }

    @Override
    public boolean redo() {
        // Source times run at the clip's speed: the first part drops what the second plays.
        asset.trimOut += (long) ((asset.endTime - rest.startTime) * asset.speed);
        asset.j(rest.startTime);
        lane.add(rest);
        return true;
    }
}
