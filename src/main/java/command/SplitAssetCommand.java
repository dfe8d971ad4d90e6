package command;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;

/** Cuts an audio clip of a lane in two at point (ms from the clip's start); the second part plays the rest. */
public final class SplitAssetCommand {
    private final com.huawei.hms.audioeditor.sdk.lane.a_2 lane;
    private final AudioAsset asset;
    private final long point;

    public SplitAssetCommand(com.huawei.hms.audioeditor.sdk.lane.a_2 lane, AudioAsset asset, long point) {
        this.lane = lane;
        this.asset = asset;
        this.point = point;
    }

    /** False when the point is not inside the clip. */
    public boolean execute() {
        long splitTime = asset.startTime + point;
        if (point <= 0 || splitTime >= asset.endTime) {
            return false;
        }
        AudioAsset rest = (AudioAsset) asset.copy();
        // Source times run at the clip's speed: the first part drops what the second plays.
        asset.trimOut += (long) ((asset.endTime - splitTime) * asset.speed);
        asset.j(splitTime);
        rest.trimIn += (long) (point * asset.speed);
        rest.k(splitTime);
        lane.add(rest);
        return true;
    }
}
