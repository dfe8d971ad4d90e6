// Stand-in for the HMS audio editor SDK's audio lane (com.huawei.hms.audioeditor.sdk.lane.a_2).
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends HAELane {
    /** Lane mode (0 single, 2 multi-track). */
    public int mode;

    public a_2(int index) {
        super(index);
    }

    public void v(int mode) {
        this.mode = mode;
    }

    /** Adds a clip, keeping the lane in start order and the clips' index and lane fields current. */
    public void add(HAEAsset asset) {
        asset.s = d;
        int at = 0;
        while (at < e.size() && e.get(at).n <= asset.n) {
            at++;
        }
        e.add(at, asset);
        for (int i = 0; i < e.size(); i++) {
            e.get(i).r = i;
        }
    }

    /** The clips of list that overlap [from, to] on the timeline. */
    public List<HAEAsset> g(List<HAEAsset> list, long from, long to) {
        List<HAEAsset> out = new ArrayList<>();
        for (HAEAsset asset : list) {
            if (asset.n <= to && asset.o >= from) {
                out.add(asset);
            }
        }
        return out;
    }
}
