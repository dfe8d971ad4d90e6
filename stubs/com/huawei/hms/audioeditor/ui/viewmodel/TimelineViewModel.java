// Stand-in for the HMS audio editor kit's timeline view model name (TimelineViewModel); the kit's own
// BraveVelViewModel holds the state.
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public class TimelineViewModel extends BraveVelViewModel {
    /** The span the track views may fill (b_3, ms): a trim stops before it. Null: the clip's own length. */
    public Span currentLane;
    /** The play position the timeline scroll last set (ms). */
    public long currentPosition;

    public static class Span {
        public long b_3;
    }

    /** Appends audio lanes and moves clips between them, in laneContainer. */
    public final LaneManager laneManager = new LaneManager();

    public class LaneManager {
        public com.huawei.hms.audioeditor.sdk.lane.HAELane appendAudioLane() {
            return laneContainer.createLane();
        }

        /** Moves the clip at index of lane from to lane to, starting at time (ms); false when there is no such clip. */
        public boolean moveAsset(com.huawei.hms.audioeditor.sdk.lane.HAELane.HAELaneType type, int from, int index,
                int to, long time) {
            com.huawei.hms.audioeditor.sdk.lane.a_2 source = laneContainer.d(from);
            com.huawei.hms.audioeditor.sdk.lane.a_2 target = laneContainer.d(to);
            if (source == null || target == null || index < 0 || index >= source.assets.size()) {
                return false;
            }
            com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset = source.assets.remove(index);
            for (int i = 0; i < source.assets.size(); i++) {
                source.assets.get(i).index = i;
            }
            long length = asset.endTime - asset.startTime;
            asset.k(time);
            asset.j(time + length);
            target.add(asset);
            laneContainer.updateDuration();
            return true;
        }
    }

    public TimelineViewModel(@NonNull Application application) {
        super(application);
    }
}
