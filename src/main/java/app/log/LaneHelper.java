package app.log;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.lane.b;

/**
 * Finds lanes for new clips.
 */
public final class LaneHelper {
    private LaneHelper() {
    }

    /**
     * The first sticker lane with room from start to end, or a new one when none has; null without
     * a timeline.
     */
    public static b findStickerLane(HuaweiVideoEditor editor, long start, long end) {
        HVETimeLine timeLine = editor == null ? null : editor.m();
        if (timeLine == null) {
            return null;
        }
        for (b lane : timeLine.stickerLanes) {
            if (!lane.isAssetOverlap(start, end - start)) {
                return lane;
            }
        }
        return timeLine.appendStickerLane();
    }
}
