/*
 * Splits an effect asset on a video lane at a given time and makes the split undoable, keeping
 * key-frame snapshots for both halves. execute captures the asset's key frames before the split
 * and keeps the asset's animation list. After the split it takes the lane's effects and snapshots
 * the halves at asset.index and asset.index + 1 under "22_0" and "22_1". undo depends on those
 * stored lists and snapshots to rebuild one asset, and redo splits whatever asset now sits at the
 * original index.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import history.Action;

import java.util.ArrayList;
import java.util.List;

public final class AnimationCommand extends Action {
    public final VideoLane2 lane;

    public final long startTime;

    public final HVEEffectAsset asset;

    /**
     * Filled by execute; undo replays each enter or leave animation in it onto the rejoined asset.
     */
    public ArrayList<HVEEffect> animations;

    /**
     * The lane's effect list, taken after a successful split; undo removes the entries tied to the
     * second half.
     */
    public List<HVEEffect> linkedEffects;

    public AnimationCommand(VideoLane2 lane, HVEEffectAsset asset, long startTime) {
        // Action code 22 is the same number that prefixes the snapshot keys stored below.
        super(22, lane.editorRef);
        this.animations = new ArrayList<HVEEffect>();
        this.linkedEffects = new ArrayList<HVEEffect>();

        this.lane = lane;
        this.asset = asset;
        this.startTime = startTime;
    }

    @Override
    public boolean execute() {
            List after;

            // Captured before the split, so both halves are stored against the same pre-split
            // state.
            List before = KeyFrameSnapshot.capture(asset);

            animations = this.asset.D(HVEEffect.HVEEffectType.ANIMATION);

            if (this.lane.splitAssetAtTime(this.asset, this.startTime)) {
                this.linkedEffects = lane.effects;
            } else {
                // A failed split returns before any snapshot is stored.
                return false;
            }

            // The first half is read at asset.index and the second at asset.index + 1.
            after = KeyFrameSnapshot.capture(this.lane.getAsset(asset.index));
            putSnapshot("22_0", new KeyFrameSnapshot(before, after));

            after = KeyFrameSnapshot.capture(this.lane.getAsset(asset.index + 1));
            putSnapshot("22_1", new KeyFrameSnapshot(before, after));

            return true;
    }

    @Override
    public final boolean redo() {
        // Looked up by index rather than through the held reference; returns false if that slot is
        // empty.
        HVEEffectAsset asset2 = (HVEEffectAsset)lane.getAsset(asset.index);
        if (asset2 == null) {
            return false;
        }
        return lane.splitAssetAtTime(asset2, startTime);
    }

    @Override
    public final boolean undo() {
        HVEEffectAsset asset1 = (HVEEffectAsset)lane.getAsset(asset.index);
        HVEAsset asset2 = (HVEEffectAsset)lane.getAsset(asset.index + 1);
        if (asset1 == null || asset2 == null) {
            return false;
        }
        for (HVEEffect effect : linkedEffects) {
            // Only effects whose "from" value equals the second half's index are removed.
            if (effect.getIntVal("from") == asset2.index) {
                new RemoveEffectTask(lane, effect.index).perform();
            }
        }

        // The first half takes the second's trim and end, and the second collapses to zero length:
        // halves 0–4000 and 4000–9000 become 0–9000 and 9000–9000.
        asset1.trimOut = asset2.trimOut;
        asset1.setEndTime(asset2.endTime);
        asset2.setStartTime(asset2.endTime);
        asset1.H();
        asset1.I();

        for (HVEEffect animation : animations) {
            if ("enter_animation".equals(animation.G("animation_type"))) {
                asset1.k0(animation.options, animation.getDuration(), false);
            }

            if ("leave_animation".equals(animation.G("animation_type"))) {
                asset1.l0(animation.options, animation.getDuration(), false);
            }
        }

        // Snapshots are restored only when the second half was actually removed.
        boolean ret = lane.removeAsset(asset2.index);
        if (ret) {
            applyUndoSnapshot(asset1, "22_0");
            applyUndoSnapshot(asset2, "22_1");
        }

        return ret;
    }

    @Override
    public final boolean merge(Action action) {
        return true;
    }
}
