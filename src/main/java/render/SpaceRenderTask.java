package render;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.a_2;

import action.BaseAction;
import audio.SpaceConfig;
import orientation.OrientationParams;

/**
 * Gives the audio clip at assetIndex of lane the spatial position params (azimuth and elevation in degrees,
 * distance); null params place it back in the centre, without spatial rendering. Undo puts the clip's
 * position before back.
 */
public class SpaceRenderTask extends BaseAction {
    private final a_2 lane;
    private final int assetIndex;
    private final OrientationParams params;
    private AudioAsset clip;
    private SpaceConfig before;
    private SpaceConfig after;

    public SpaceRenderTask(a_2 lane, int assetIndex, OrientationParams params) {
        super("SpaceRender");
        this.lane = lane;
        this.assetIndex = assetIndex;
        this.params = params;
    }

    /** False when the lane holds no audio clip at assetIndex. */
    @Override
    public boolean apply() {
        if (lane == null || assetIndex < 0 || assetIndex >= lane.assets.size()) {
            return false;
        }
        HAEAsset asset = lane.assets.get(assetIndex);
        if (!(asset instanceof AudioAsset)) {
            return false;
        }
        clip = (AudioAsset) asset;
        before = clip.spaceConfig;
        after = null;
        if (params != null) {
            double horizontal = Math.hypot(params.x, params.z);
            after = new SpaceConfig((float) Math.toDegrees(Math.atan2(params.x, params.z)),
                (float) Math.toDegrees(Math.atan2(params.y, horizontal)),
                (float) Math.hypot(horizontal, params.y));
        }
        clip.setSpaceConfig(after);
        return true;
    }

    @Override
    public boolean undo() {
        clip.setSpaceConfig(before);
        return true;
    }

    @Override
    public boolean redo() {
        clip.setSpaceConfig(after);
        return true;
    }
}
