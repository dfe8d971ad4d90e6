package render;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.a_2;

import audio.SpaceConfig;
import orientation.OrientationParams;

/**
 * Gives the audio clip at assetIndex of lane the spatial position params (azimuth and elevation in degrees,
 * distance); null params place it back in the centre, without spatial rendering.
 */
public class SpaceRenderTask {
    private final a_2 lane;
    private final int assetIndex;
    private final OrientationParams params;

    public SpaceRenderTask(a_2 lane, int assetIndex, OrientationParams params) {
        this.lane = lane;
        this.assetIndex = assetIndex;
        this.params = params;
    }

    /** False when the lane holds no audio clip at assetIndex. */
    public boolean execute() {
        if (lane == null || assetIndex < 0 || assetIndex >= lane.assets.size()) {
            return false;
        }
        HAEAsset asset = lane.assets.get(assetIndex);
        if (!(asset instanceof AudioAsset)) {
            return false;
        }
        SpaceConfig config = null;
        if (params != null) {
            double horizontal = Math.hypot(params.x, params.z);
            config = new SpaceConfig((float) Math.toDegrees(Math.atan2(params.x, params.z)),
                (float) Math.toDegrees(Math.atan2(params.y, horizontal)),
                (float) Math.hypot(horizontal, params.y));
        }
        ((AudioAsset) asset).setSpaceConfig(config);
        return true;
    }
}
