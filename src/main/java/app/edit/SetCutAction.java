/*
 * Undoable change of the cut and rotation of the HVEEffectAsset at assetIndex in a video lane. The
 * constructor records the new cut, the target rotation and the asset's current size and rotation.
 * Execute saves the current cut and keyframes before applying the change. Undo saves the current
 * size for redo, then puts back the original size, cut and rotation; redo applies the saved size,
 * new cut and rotation again. Keyframes go through a KeyFrameSnapshot stored under one key in the
 * inherited snapshots. Each step looks the asset up again, and logs and returns false when the
 * lane is gone or the asset is not an HVEEffectAsset.
 */
package app.edit;

import history.Action;
import app.log.LogUtil;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SetCutAction extends Action {

    /**
     * Size read by undo just before it restores the original, and passed to B0 by redo; it is 0
     * before the first undo.
     */
    public float previousWidth;

    public float previousHeight;

    /**
     * The cut in place when execute ran, which undo puts back.
     */
    public HVECut lastCut;

    /**
     * Held weakly, so this action does not keep the lane alive; once the lane is collected, each
     * step logs and returns false.
     */
    public final WeakReference<VideoLane2> laneRef;

    public HVECut newCut;

    /**
     * Size at construction, passed to B0 by undo.
     */
    public float originalWidth;

    public float originalHeight;

    /**
     * Holds the asset's transform.rotation at construction, which undo restores.
     */
    public float originalY;

    /**
     * Rotation written to transform.rotation by execute and redo.
     */
    public float targetY;

    /**
     * Each step fetches the asset again by this index, so it acts on whatever asset sits there at
     * that time.
     */
    public int assetIndex;

    /**
     * Only an HVEEffectAsset records state. Otherwise every field keeps its default, including newCut
     * null and assetIndex 0.
     */
    public SetCutAction(VideoLane2 lane, int assetIndex, HVECut hveCut, float targetY) {
        super(11, lane.editorRef);
        HVEAsset asset = lane.getAsset(assetIndex);
        this.laneRef = new WeakReference<>(lane);
        if (asset instanceof HVEEffectAsset) {
            this.newCut = hveCut;
            HVEEffectAsset HVEImageAsset2 = (HVEEffectAsset) asset;
            this.originalWidth = HVEImageAsset2.getSize().width;
            this.originalHeight = HVEImageAsset2.getSize().height;
            this.originalY = HVEImageAsset2.transform.rotation;
            this.targetY = targetY;
            this.assetIndex = assetIndex;
        }
    }

    @Override
    public final boolean canMerge(Action action) {
        return false;
    }

    @Override
    public final boolean execute() {
        String str;
        if (this.laneRef == null) {
            str = "executeImpl error: videoLaneWeakReference == null";
        } else {
            HVELane hveVideoLane = this.laneRef.get();
            if (hveVideoLane == null) {
                str = "executeImpl error: hveVideoLane == null";
            } else {
                HVEAsset asset = hveVideoLane.getAsset(this.assetIndex);
                if (asset instanceof HVEEffectAsset) {
                    HVEEffectAsset HVEImageAsset2 = (HVEEffectAsset) asset;
                    // Keyframes are captured before any change, so the snapshot holds both the
                    // before and after states.
                    List list = KeyFrameSnapshot.capture(HVEImageAsset2);
                    float oldY = HVEImageAsset2.transform.rotation;
                    // The current cut is saved before setCut replaces it, and undo puts it back.
                    this.lastCut = HVEImageAsset2.getCut();
                    HVEImageAsset2.setCut(this.newCut);
                    HVEImageAsset2.transform.rotation = this.targetY;
                    // The keyframe holder's o runs only for a rotation change above 0.1: a change
                    // from 0 to 90 calls it, while 0 to 0.05 does not.
                    if (Math.abs(oldY - HVEImageAsset2.transform.rotation) > 0.1f) {
                        com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder HVEKeyframeHolder = HVEImageAsset2.keyFrameManager;
                        if (HVEKeyframeHolder != null) {
                            HVEKeyframeHolder.o();
                        }
                    }
                    // The key is shared with undo and redo, which read the snapshot back by the
                    // same string.
                    putSnapshot("SetHveCutAction_0", new KeyFrameSnapshot(list, KeyFrameSnapshot.capture(HVEImageAsset2)));
                    return true;
                }
                str = "executeImpl instanceof error: asset";
            }
        }
        LogUtil.logInfo(str);
        return false;
    }

    @Override
    public final boolean redo() {
        String str;
        if (this.laneRef == null) {
            str = "redo error: videoLaneWeakReference == null";
        } else {
            HVELane hveVideoLane = this.laneRef.get();
            if (hveVideoLane == null) {
                str = "redo error: hveVideoLane == null";
            } else {
                HVEAsset hveAsset1 = hveVideoLane.getAsset(this.assetIndex);
                if (hveAsset1 instanceof HVEEffectAsset) {
                    HVEEffectAsset HVEImageAsset2 = (HVEEffectAsset) hveAsset1;
                    // These values come from the last undo, so redo restores the size the asset
                    // had right before that undo.
                    HVEImageAsset2.B0(this.previousWidth, this.previousHeight);
                    HVEImageAsset2.setCut(this.newCut);
                    HVEImageAsset2.transform.rotation = this.targetY;
                    redoSnapshot("SetHveCutAction_0", HVEImageAsset2);
                    return true;
                }
                str = "redo instanceof error: asset";
            }
        }
        LogUtil.logInfo(str);
        return false;
    }

    @Override
    public final boolean undo() {
        String str;
        if (this.laneRef == null) {
            str = "undo error: videoLaneWeakReference == null";
        } else {
            HVELane hveVideoLane = this.laneRef.get();
            if (hveVideoLane == null) {
                str = "undo error: hveVideoLane == null";
            } else {
                HVEAsset asset = hveVideoLane.getAsset(this.assetIndex);
                if (asset instanceof HVEEffectAsset) {
                    HVEEffectAsset HVEImageAsset2 = (HVEEffectAsset) asset;
                    // The keyframes as they are now replace the snapshot's after list before
                    // anything is rolled back.
                    List keyFrames = KeyFrameSnapshot.capture(HVEImageAsset2);
                    KeyFrameSnapshot snapshot = (KeyFrameSnapshot) snapshots.get("SetHveCutAction_0");
                    if (snapshot != null) {
                        snapshot.after = keyFrames;
                    }
                    // The size is read before the calls below, so redo can reapply it.
                    this.previousWidth = HVEImageAsset2.getSize().width;
                    this.previousHeight = HVEImageAsset2.getSize().height;
                    HVEImageAsset2.B0(this.originalWidth, this.originalHeight);
                    HVEImageAsset2.setCut(this.lastCut);
                    HVEImageAsset2.transform.rotation = this.originalY;
                    undoSnapshot(HVEImageAsset2, "SetHveCutAction_0");
                    return true;
                }
                str = "undo instanceof error: asset";
            }
        }
        LogUtil.logInfo(str);
        return false;
    }
}
