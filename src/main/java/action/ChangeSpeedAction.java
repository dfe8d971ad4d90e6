package action;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;

/**
 * Sets the speed and pitch of the audio asset at index in a lane; the clip's end follows, so it covers the same
 * audio (twice as fast, half as long). Undo puts the old ones back.
 */
public final class ChangeSpeedAction extends BaseAction {
    public final HAELane lane;
    public final int index;
    public final float speed;
    public final float pitch;
    private float oldSpeed = 1.0f;
    private float oldPitch = 1.0f;

    public ChangeSpeedAction(HAELane lane, int index, float speed, float pitch) {
        super("TempoPitch");
        this.lane = lane;
        this.index = index;
        this.speed = speed;
        this.pitch = pitch;
    }

    private AudioAsset asset() {
        HAEAsset asset = index >= 0 && index < lane.assets.size() ? lane.assets.get(index) : null;
        return asset instanceof AudioAsset ? (AudioAsset) asset : null;
    }

    private boolean set(float newSpeed, float newPitch) {
        AudioAsset asset = asset();
        if (asset == null) {
            return false;
        }
        asset.j(asset.startTime + Math.round((asset.endTime - asset.startTime) * asset.speed / newSpeed));
        asset.speed = newSpeed;
        asset.pitch = newPitch;
        asset.processor.setSpeedAndRate(newSpeed, newPitch);
        return true;
    }

    @Override
    public boolean apply() {
        AudioAsset asset = asset();
        if (asset == null) {
            return false;
        }
        oldSpeed = asset.getSpeed();
        oldPitch = asset.getPitch();
        return set(speed, pitch);
    }

    @Override
    public boolean undo() {
        return set(oldSpeed, oldPitch);
    }

    @Override
    public boolean redo() {
        return set(speed, pitch);
    }
}
