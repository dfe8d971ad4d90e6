// Stands in for the HMS video editor SDK, which is not served: the undoable change of a clip's
// background canvas, or of every clip's on the main lane.
package com.huawei.hms.videoeditor.sdk.command;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import java.util.HashMap;
import java.util.Map;

import history.Action;

public class CanvasTask extends Action {
    private final VideoLane2 lane;
    private final int index;
    private final HVECanvas canvas;
    private final Map<HVEEffectAsset, HVECanvas> before = new HashMap<>();

    public CanvasTask(VideoLane2 lane, int index, HVECanvas canvas) {
        super(43, lane.editorRef);
        this.lane = lane;
        this.index = index;
        this.canvas = canvas;
    }

    /** Every clip of the main lane but the ending clip. */
    public CanvasTask(VideoLane2 lane, HVECanvas canvas) {
        this(lane, -1, canvas);
    }

    @Override
    public boolean apply() {
        before.clear();
        for (HVEAsset asset : lane.assets) {
            if (asset instanceof HVEEffectAsset && !asset.isTail && (index == -1 ? lane.isMainLane() : asset.index == index)) {
                before.put((HVEEffectAsset) asset, ((HVEEffectAsset) asset).canvas);
            }
        }
        return redo();
    }

    @Override
    public boolean undo() {
        for (Map.Entry<HVEEffectAsset, HVECanvas> entry : before.entrySet()) {
            entry.getKey().T(entry.getValue());
        }
        return !before.isEmpty();
    }

    @Override
    public boolean redo() {
        for (HVEEffectAsset asset : before.keySet()) {
            asset.T(canvas);
        }
        return !before.isEmpty();
    }
}
