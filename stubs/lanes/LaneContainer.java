// Stand-in for the HMS audio editor SDK's timeline: its lanes, the covered span in ms and the play
// position.
package lanes;

import com.huawei.hms.audioeditor.sdk.lane.a_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LaneContainer {
    public final CopyOnWriteArrayList<a_2> lanes = new CopyOnWriteArrayList<>();
    public long startTime;
    public long endTime;
    public long totalDuration;
    public long currentTime;
    public boolean multiTrack = true;

    public List<a_2> getLanes() {
        return lanes;
    }

    public a_2 createLane() {
        a_2 lane = new a_2(lanes.size());
        lanes.add(lane);
        return lane;
    }

    public boolean isMultiTrack() {
        return multiTrack;
    }

    /** The lane at index, or null. */
    public a_2 d(int index) {
        return index >= 0 && index < lanes.size() ? lanes.get(index) : null;
    }

    /** Recomputes the span from the clips: the timeline starts at 0 and ends with its last clip. */
    public void updateDuration() {
        long end = 0;
        for (a_2 lane : lanes) {
            for (com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset : lane.e) {
                end = Math.max(end, asset.o);
            }
        }
        startTime = 0;
        endTime = end;
        totalDuration = end;
    }
}
