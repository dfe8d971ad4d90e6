// Stands in for the HMS video editor SDK, which is not served: an effect with its own key-frame
// holder (the chroma key), as the SDK's key-frame manager calls it.
package keyframe;

import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;
import com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder;

public interface KeyFrameCallback extends KeyFrameOwner {
    /** Puts the value between two neighbouring key frames at time onto the effect. */
    void applyKeyFrames(long time, HVEKeyFrame left, HVEKeyFrame right);

    void onKeyFrameEvent(HVEKeyFrame keyFrame, int type);

    void saveToKeyFrame(HVEKeyFrame keyFrame);

    void setKeyFrameHolder(KeyFrameHolder holder);

    KeyFrameHolder getKeyFrameHolder();

    @Override
    default HVEKeyFrame createKeyFrame(long time) {
        return new app.keyframe.AdjustKeyFrame(time);
    }

    @Override
    default void d(HVEKeyFrame keyFrame) {
        saveToKeyFrame(keyFrame);
    }

    @Override
    default void onKeyFrameChanged(HVEKeyFrame keyFrame, int type) {
        onKeyFrameEvent(keyFrame, type);
    }

    @Override
    default KeyFrameHolder getKeyFrames() {
        return getKeyFrameHolder();
    }
}
