// Stand-in for the HMS audio editor kit's timeline view model name (TimelineViewModel); the kit's own
// BraveVelViewModel holds the state. Its lane manager moves a clip (not over another) or trims it, one undo step each.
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

        /** Moves the clip at index of lane from to lane to, starting at time (ms), as one undo step; false when there
         *  is no such clip or it would lie over another clip there (it stays where it was). */
        public boolean moveAsset(com.huawei.hms.audioeditor.sdk.lane.HAELane.HAELaneType type, int from, int index,
                int to, long time) {
            com.huawei.hms.audioeditor.sdk.lane.a_2 source = laneContainer.d(from);
            com.huawei.hms.audioeditor.sdk.lane.a_2 target = laneContainer.d(to);
            if (source == null || target == null || index < 0 || index >= source.assets.size()) {
                return false;
            }
            com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset = source.assets.get(index);
            long length = asset.endTime - asset.startTime;
            for (com.huawei.hms.audioeditor.sdk.asset.HAEAsset other : target.assets) {
                if (other != asset && other.startTime < time + length && other.endTime > time) {
                    return false;
                }
            }
            return new Place(asset, to, time, time + length, asset.trimIn, asset.trimOut).execute();
        }

        /** Where asset is: its lane, start, end, trim in and trim out. */
        public long[] where(com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset) {
            return new long[] {asset.laneIndex, asset.startTime, asset.endTime, asset.trimIn, asset.trimOut};
        }

        /** Puts a clip at a place (as where gives it): a move or a trim, one undo step; undo puts it back. */
        public final class Place extends action.BaseAction {
            private final com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset;
            private final long[] before;
            private final long[] after;

            public Place(com.huawei.hms.audioeditor.sdk.asset.HAEAsset asset, long... after) {
                super("Place");
                this.asset = asset;
                this.before = where(asset);
                this.after = after;
            }

            /** A clip left where it was is no step. */
            @Override
            public boolean apply() {
                return !java.util.Arrays.equals(before, after) && redo();
            }

            @Override
            public boolean undo() {
                return put(before);
            }

            @Override
            public boolean redo() {
                return put(after);
            }

            private boolean put(long[] place) {
                laneContainer.d(asset.laneIndex).remove(asset);
                asset.k(place[1]);
                asset.j(place[2]);
                asset.trimIn = place[3];
                asset.trimOut = place[4];
                laneContainer.d((int) place[0]).add(asset);
                laneContainer.updateDuration();
                return true;
            }
        }
    }

    public TimelineViewModel(@NonNull Application application) {
        super(application);
    }
}
