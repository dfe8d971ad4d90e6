/*
 * Changes one float value on an asset as undoable action 9, with key-frame snapshots under "9_0".
 * execute saves the value it replaces into startValue and applies the new one. redo and undo set
 * value or startValue and then apply the stored snapshot. merge folds a later ScaleCommand into
 * this one, so consecutive changes form one step.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import callback.KeyFrameAsset;
import history.Action;

import java.util.List;

public final class ScaleCommand extends Action {
    public final HVEAsset asset;

    public float value;

    /**
     * Written only for the two handled asset types; for any other type it stays 0.0f, and undo and
     * redo then change no value.
     */
    public float startValue;

    public ScaleCommand(float value, KeyFrameAsset asset) {
        super(9, asset.timeline);
        this.value = value;
        this.asset = asset;
    }

    @Override
    public boolean execute() {
            List after;

            // Captured before the value changes, so the snapshot holds the key frames from both
            // sides of the change.
            List before = KeyFrameSnapshot.capture(asset);

            if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset) {
                startValue = ((com.huawei.hms.videoeditor.sdk.asset.VideoAsset)asset).n0;
                ((com.huawei.hms.videoeditor.sdk.asset.VideoAsset) asset).J0(value);
            }
            if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.a_2) {
                startValue = ((com.huawei.hms.videoeditor.sdk.asset.a_2)asset).K;
                ((com.huawei.hms.videoeditor.sdk.asset.a_2) asset).S(value);
            }

            after = KeyFrameSnapshot.capture(asset);
            putSnapshot("9_0", new KeyFrameSnapshot(before, after));

            return true;
    }

    @Override
    public boolean redo() {
        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset) {
            ((com.huawei.hms.videoeditor.sdk.asset.VideoAsset) asset).J0(this.value);
        }
        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.a_2) {
            ((com.huawei.hms.videoeditor.sdk.asset.a_2) asset).S(this.value);
        }
        // The value is set first and the snapshot is applied after it.
        applyRedoSnapshot("9_0", this.asset);
        return true;
    }

    @Override
    public boolean undo() {
        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset) {
            ((com.huawei.hms.videoeditor.sdk.asset.VideoAsset) asset).J0(this.startValue);
        }
        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.a_2) {
            ((com.huawei.hms.videoeditor.sdk.asset.a_2) asset).S(this.startValue);
        }
        // Same order as redo: the old value first, then the snapshot.
        applyUndoSnapshot(asset, "9_0");
        return true;
    }

    @Override
    public boolean merge(Action action) {
        if (action instanceof ScaleCommand) {
            ScaleCommand command = (ScaleCommand)action;
            // Only the target value is taken over and startValue is kept: changes 1.0→1.2 and then
            // 1.2→1.5 merge into one command whose redo sets 1.5 and whose undo returns to 1.0.
            this.value = command.value;
            mergeSnapshots(action);
            return true;
        }
        return false;
    }
}
