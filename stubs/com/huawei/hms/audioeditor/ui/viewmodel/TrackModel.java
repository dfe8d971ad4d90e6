// Stand-in for the HMS audio editor kit's track list model under the name the view model uses (TrackModel):
// the same lanes as LaneData, data being its lane group and Entry its lane item.
package com.huawei.hms.audioeditor.ui.viewmodel;

import java.util.List;

public class TrackModel extends LaneData {
    public static class Entry extends LaneItem {
        @SuppressWarnings("unchecked")
        public Entry(int laneIndex, List assets) {
            super(laneIndex, assets);
        }
    }
}
