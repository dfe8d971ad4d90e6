package app.download;

import com.huawei.hms.audioeditor.sdk.lane.a_2;

import timeline.LaneContainer;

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
                if (lane.assets.size() <= 0) {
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

    public LaneAllocator getManager() {
        return this;
    }

    /**
     * Adds a clip of the file at path to the first free lane, at start (ms) on the timeline.
     *
     * @return the clip, or null when no lane group is set
     */
    public com.huawei.hms.audioeditor.sdk.asset.AudioAsset createAsset(long start, String path) {
        a_2 lane = findOrCreateFreeLane();
        if (lane == null) {
            return null;
        }
        com.huawei.hms.audioeditor.sdk.asset.AudioAsset asset = new com.huawei.hms.audioeditor.sdk.asset.AudioAsset(path);
        asset.k(start);
        asset.j(start + asset.duration);
        lane.add(asset);
        laneGroup.updateDuration();
        return asset;
    }

    public LaneAllocator() {

    }

    public static final class Holder {
        public static final LaneAllocator INSTANCE = new LaneAllocator();
    }

}
