package app.action;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.a_2;

/** Applies the sound-effect panel's choice (sound type and pitch) to the clip at index of an audio lane. */
public final class KeyFrameSnapshot {
    public final a_2 lane;
    public final int index;
    public final float soundType;
    public final float pitch;

    public KeyFrameSnapshot(a_2 lane, int index, float soundType, float pitch) {
        this.lane = lane;
        this.index = index;
        this.soundType = soundType;
        this.pitch = pitch;
    }

    /** False when the clip is not an audio clip. */
    public boolean execute() {
        HAEAsset asset = lane.assets.get(index);
        if (!(asset instanceof AudioAsset)) {
            return false;
        }
        AudioAsset audio = (AudioAsset) asset;
        audio.setSoundType(soundType);
        audio.pitch = pitch;
        return true;
    }
}
