package command;

import com.huawei.hms.audioeditor.sdk.asset.a_2;

/** Cuts an audio clip of a lane in two at point (ms from the clip's start); the second part plays the rest. */
public final class SplitAssetCommand {
    private final com.huawei.hms.audioeditor.sdk.lane.a_2 lane;
    private final a_2 asset;
    private final long point;

    public SplitAssetCommand(com.huawei.hms.audioeditor.sdk.lane.a_2 lane, a_2 asset, long point) {
        this.lane = lane;
        this.asset = asset;
        this.point = point;
    }

    /** False when the point is not inside the clip. */
    public boolean execute() {
        long splitTime = asset.n + point;
        if (point <= 0 || splitTime >= asset.o) {
            return false;
        }
        a_2 rest = (a_2) asset.copy();
        // Source times run at the clip's speed: the first part drops what the second plays.
        asset.q += (long) ((asset.o - splitTime) * asset.I);
        asset.j(splitTime);
        rest.p += (long) (point * asset.I);
        rest.k(splitTime);
        lane.add(rest);
        return true;
    }
}
