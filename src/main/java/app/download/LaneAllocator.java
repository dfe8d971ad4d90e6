package app.download;

import com.huawei.hms.audioeditor.sdk.lane.a_2;

import lanes.LaneContainer;

public final class LaneAllocator {
    /**
     * This is -1 until a lane is returned, and it stays unchanged when no lane group is set.
     */
    public int lastIndex = -1;
    public LaneContainer laneGroup;

    /**
     * Returns the first lane without clips, or creates a new one.
     *
     * @return lane, or null when no lane group is set
     * */
    public final a_2 findOrCreateFreeLane() {
        if (laneGroup != null) {
            for (a_2 lane : laneGroup.getLanes()) {
                // Lanes are scanned in order, and the first one with an empty e is reused.
                if (lane.e.size() <= 0) {
                    lastIndex = lane.d;
                    return lane;
                }
            }
            a_2 lane = laneGroup.createLane();
            // A new lane gets v(2) in a multi-track group and v(0) otherwise.
            lane.v(laneGroup.isMultiTrack() ? 2 : 0);
            lastIndex = lane.d;
            return lane;
        } else {
            return null;
        }
    }

    public LaneAllocator() {

    }

    public static final class Holder {
        public static final LaneAllocator INSTANCE = new LaneAllocator();
    }

}
