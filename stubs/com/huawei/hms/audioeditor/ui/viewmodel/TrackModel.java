// Stand-in for the HMS audio editor kit's track list model (TrackModel): one entry per lane with a copy
// of its clips, as the preview draws them.
package com.huawei.hms.audioeditor.ui.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class TrackModel {
    public final Data data = new Data();

    public static class Data {
        public final List<Entry> entries = new ArrayList<>();
    }

    public static class Entry {
        public final int laneIndex;
        public final List assets;

        public Entry(int laneIndex, List assets) {
            this.laneIndex = laneIndex;
            this.assets = assets;
        }
    }
}
