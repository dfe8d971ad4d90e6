// Stand-in for the HMS audio editor kit's lane list model (com.huawei.hms.audioeditor.ui.viewmodel.LaneData):
// the lanes the timeline list shows, one item per lane (its index and a copy of its clips). Type 1 is the audio
// lane list, which takes an extra empty lane while a clip is dragged below the last one. TrackModel is the
// name the view model fills it under; as the kit's track preview data (p.a_2) the preview takes it.
package com.huawei.hms.audioeditor.ui.viewmodel;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;

import java.util.ArrayList;
import java.util.List;

public class LaneData extends com.huawei.hms.audioeditor.ui.p.a_2 {
    public int type = 1;
    public final LaneGroup data = new LaneGroup();

    public List<LaneItem> getLanes() {
        return data.items;
    }

    public static class LaneGroup {
        public final List<LaneItem> items = new ArrayList<>();
    }

    public static class LaneItem {
        /** The lane's index; -1 for the empty lane a drag appends. */
        public final int laneIndex;
        public final List<HAEAsset> assets;

        public LaneItem(int laneIndex, List<HAEAsset> assets) {
            this.laneIndex = laneIndex;
            this.assets = assets;
        }
    }
}
