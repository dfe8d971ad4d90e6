// Stands in for the HMS video editor SDK, which is not served: an effect that carries key frames,
// as the SDK's KeyFrameAsset sees it. The app's key-frame effects (keyframes.KeyFrameEffect: colour
// adjust, mask, effect group) are this type.
package keyframe;

import com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder;

public interface KeyFrameEffect {
    /** Hands the effect the key-frame manager to use. */
    void setKeyFrameManager(KeyFrameHolder manager);
}
