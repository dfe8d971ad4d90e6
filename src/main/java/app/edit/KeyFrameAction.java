/*
 * Records a key frame change on one asset. Execute captures key frame state, calls the asset's
 * keyFrameManager.b(), gives that manager to each KeyFrameEffect among the asset's effects, and
 * captures state again. The before-and-after pair is saved under "44_0", which undo and redo read.
 * Execute returns false when there is no manager or b() gives -1.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import history.Action;
import app.keyframe.KeyFrameEffect;
import callback.KeyFrameAsset;

import java.util.List;

public final class KeyFrameAction extends Action {
    public final KeyFrameAsset clip;
    public int index;

    public KeyFrameAction(final KeyFrameAsset keyFrameAsset) {
        super(44, keyFrameAsset.timeline);
        clip = keyFrameAsset;
    }

    @Override
    public boolean canMerge(final Action mixin) {
        // Any other action is folded in through mergeFrom and accepted.
        mergeFrom(mixin);
        return true;
    }

    @Override
    public boolean execute() {
        int flag = -1;
        KeyFrameAsset keyFrameAsset = clip;
        // This is captured before b() runs, so undo can revert to it.
        final List manual = KeyFrameSnapshot.capture(keyFrameAsset);
        com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder keyFrameManager = keyFrameAsset.keyFrameManager;
        if (keyFrameManager == null) {
            flag = -1;
        } else {
            HVEKeyFrame.a_2 mode = HVEKeyFrame.a_2.MANUAL;
            flag = keyFrameManager.b();
            for (final HVEEffect hveEffect : keyFrameAsset.effects) {
                if (!(hveEffect instanceof KeyFrameEffect)) {
                    continue;
                }
                ((KeyFrameEffect) hveEffect).setKeyFrameManager(keyFrameAsset.keyFrameManager);
            }
        }
        // index is -1 when there is no manager. The snapshot pair is still saved even though
        // execute then returns false.
        index = flag;
        final List step = KeyFrameSnapshot.capture(keyFrameAsset);
        saveSnapshot("44_0", new KeyFrameSnapshot(manual, step));
        return (this.index != -1);
    }

    @Override
    public boolean undo() {
        // Undo and redo use the same key that execute saved under.
        revertSnapshot(clip, "44_0");
        return true;
    }

    @Override
    public boolean redo() {
        applySnapshot("44_0", clip);
        return true;
    }
}
