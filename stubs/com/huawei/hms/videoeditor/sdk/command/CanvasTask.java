// Stands in for the HMS video editor SDK, which is not served: the undoable change of a clip's
// background canvas, or of every clip's on the main lane.
package com.huawei.hms.videoeditor.sdk.command;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.e_2;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.lane.c_2;

import java.util.HashMap;
import java.util.Map;

import history.Action;

public class CanvasTask extends Action {
    private final c_2 lane;
    private final int index;
    private final HVECanvas canvas;
    private final Map<e_2, HVECanvas> before = new HashMap<>();

    public CanvasTask(c_2 lane, int index, HVECanvas canvas) {
        super(43, lane.z);
        this.lane = lane;
        this.index = index;
        this.canvas = canvas;
    }

    /** Every clip of the main lane but the ending clip. */
    public CanvasTask(c_2 lane, HVECanvas canvas) {
        this(lane, -1, canvas);
    }

    @Override
    public boolean apply() {
        before.clear();
        for (HVEAsset asset : lane.r) {
            if (asset instanceof e_2 && !asset.B && (index == -1 ? lane.R() : asset.r == index)) {
                before.put((e_2) asset, ((e_2) asset).I);
            }
        }
        return redo();
    }

    @Override
    public boolean undo() {
        for (Map.Entry<e_2, HVECanvas> entry : before.entrySet()) {
            entry.getKey().T(entry.getValue());
        }
        return !before.isEmpty();
    }

    @Override
    public boolean redo() {
        for (e_2 asset : before.keySet()) {
            asset.T(canvas);
        }
        return !before.isEmpty();
    }
}
