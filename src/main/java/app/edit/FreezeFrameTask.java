/*
 * Undoable action that puts a still image clip into a video lane. insertFreezeFrame builds an
 * ImageAsset from assetPath, copying canvas, K, L, M, transform, cut and certain effects from the
 * video asset at assetIndex. It then splits that asset at startTime and adds the image. execute
 * and redo use different split and insert calls. Only execute collects editor actions into
 * undoTasks, which undo runs newest first.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.ImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import app.log.LogUtil;
import history.Action;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FreezeFrameTask extends Action {

    public final WeakReference<VideoLane2> laneRef;
    public final WeakReference<HuaweiVideoEditor> editorRef;
    /**
     * startTime is where the clip is split; duration serves as the image's start time and as the
     * position passed to the insert calls.
     */
    public final long startTime, duration;
    public final int assetIndex;
    public final String assetPath;
    /**
     * Filled only during execute; redo adds nothing, so each undo replays these same actions.
     */
    public final ArrayList undoTasks = new ArrayList();

    public FreezeFrameTask(VideoLane2 videoLane, int assetIndex, long startTime, long duration, String assetPath) {
        super(13, videoLane.editorRef);

        this.assetIndex = assetIndex;
        this.startTime = startTime;
        this.duration = duration;
        this.assetPath = assetPath;
        laneRef = new WeakReference(videoLane);
        editorRef = videoLane.editorRef;
    }

    @Override
    public final boolean merge(Action action) {
        return true;
    }

    @Override
    public final boolean execute() {
        return insertFreezeFrame(false);
    }

    @Override
    public final boolean redo() {
        return insertFreezeFrame(true);
    }

    public final boolean insertFreezeFrame(boolean recycle) {
        // A collected lane returns false before any change is made.
        VideoLane2 videoLane = laneRef.get() != null ? laneRef.get() : null;
        if (videoLane == null) {
            return false;
        }

        CopyOnWriteArrayList r = videoLane.assets;
        long time = duration;
        int assetIndex = this.assetIndex;
        ImageAsset asset = null;
        // An out-of-range index is only logged; asset stays null, so the method returns false
        // below.
        if (assetIndex < 0 || assetIndex >= r.size()) {
            com.google.common.primitives.a_2.x("insertFreezeAnimation invalid assetIndex: ", assetIndex);
        } else {
            String path = assetPath;
            if (VideoLane2.isValidAssetPath(path)) {
                HVEEffectAsset asset2 = (HVEEffectAsset) r.get(assetIndex);
                // Only video assets are frozen; any other type leaves asset null.
                if (asset2.getType() == HVEAsset.HVEAssetType.VIDEO) {
                    asset = new ImageAsset(path, videoLane.editorRef);
                    asset.T(asset2.canvas);
                    asset.K = asset2.K;
                    asset.L = asset2.L;
                    asset.M = asset2.M;
                    asset.transform = asset2.transform.copy();
                    asset.setCut(asset2.getCut());
                    for (HVEEffect effect : (CopyOnWriteArrayList<HVEEffect>) asset2.effects) {
                        HVEEffect.HVEEffectType type = effect.type;
                        // Only mask, normal, filter, adjust and chroma key effects are carried
                        // over, each added through effect.copy().
                        if (HVEEffect.HVEEffectType.MASK.equals(type) || HVEEffect.HVEEffectType.NORMAL.equals(type) || HVEEffect.HVEEffectType.FILTER.equals(type) || HVEEffect.HVEEffectType.ADJUST.equals(type) || HVEEffect.HVEEffectType.CHROMAKEY.equals(type)) {
                            asset.j0(effect.copy(), type);
                        }
                    }
                    // The image spans 3000 units from its start; for example, duration 5000 gives
                    // 5000 to 8000.
                    asset.setStartTime(time);
                    asset.setEndTime(3000L + time);
                    asset.notifier = videoLane.assetNotifier;
                    asset.laneIndex = videoLane.laneIndex;
                } else {
                    LogUtil.logInfo("Asset must be video asset");
                }
            } else {
                com.google.common.primitives.a_2.t("insertFreezeAnimation invalid asset path: ", path);
            }
        }
        if (asset == null) {
            return false;
        }

        ArrayList<Action> undo = this.undoTasks;
        WeakReference<HuaweiVideoEditor> editor = this.editorRef;
        time = this.startTime;
        // Splitting comes after the image is built, so a bad index or path fails before the lane
        // is touched.
        if (recycle) {
            // On redo the asset is fetched again by index and split with splitAssetAtTime; failure
            // returns false and the image is not used.
            if (!videoLane.splitAssetAtTime((HVEEffectAsset) r.get(assetIndex), time)) {
                return false;
            }
        } else if (!videoLane.splitAsset(assetIndex, time)) {
            return false;
        } else {
            // After a successful first split, the editor's b_3.d() result is stored for undo;
            // nothing is stored if the editor is gone.
            HuaweiVideoEditor headAction = (editor.get() != null ? editor.get() : null);
            if (headAction != null) {
                undo.add(headAction.b_3.d());
            }
        }

        if (recycle) {
            // Redo inserts with an explicit 3000 length. Execute instead calls placeImageAsset at
            // duration and stores a second undo entry.
            videoLane.insertAsset(asset, duration, 3000L);
        } else {
            time = duration;

            videoLane.placeImageAsset(asset, time);
            HuaweiVideoEditor actionc = (editor.get() != null ? editor.get() : null);
            if (actionc != null) {
                undo.add(actionc.b_3.d());
            }
        }

        return true;
    }

    @Override
    public final boolean undo() {
        List<Action> list = undoTasks;
        int size = list.size();
        // Reverse order undoes the image placement before the split.
        for (int i = size - 1; i >= 0; i--) {
            list.get(i).undo();
        }
        return true;
    }
}
