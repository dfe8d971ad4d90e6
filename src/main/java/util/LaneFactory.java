package util;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

/** Finds the video lane a clip that no longer fits its own lane moves to. */
public final class LaneFactory {
    private LaneFactory() {
    }

    /**
     * The first video lane above the main one with room from start to end, or a new video lane
     * when none has room; null without an editor.
     */
    public static HVELane findOverlapLane(HuaweiVideoEditor editor, long start, long end) {
        if (editor == null) {
            return null;
        }
        HVETimeLine timeLine = editor.m();
        for (VideoLane2 lane : timeLine.p()) {
            if (!lane.isMainLane() && !lane.isAssetOverlap(start, end - start)) {
                return lane;
            }
        }
        return timeLine.appendVideoLane();
    }
}
