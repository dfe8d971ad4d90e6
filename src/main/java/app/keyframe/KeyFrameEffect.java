package app.keyframe;

import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;
import com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder;

/** A key-frame effect under the engine's short names, mapped onto keyframes.KeyFrameEffect's readable ones. */
public interface KeyFrameEffect extends keyframes.KeyFrameEffect {
    void b(long timeStamp, HVEKeyFrame startFrame, HVEKeyFrame endFrame);

    void c(HVEKeyFrame keyFrame, int laneType);

    void t(KeyFrameHolder holder);

    @Override
    default void interpolateKeyFrames(long position, HVEKeyFrame leftKey, HVEKeyFrame rightKey) {
        b(position, leftKey, rightKey);
    }

    @Override
    default void removeKeyFrame(HVEKeyFrame keyFrame, int type) {
        c(keyFrame, type);
    }

    @Override
    default void addKeyFrame(HVEKeyFrame keyFrame) {
        d(keyFrame);
    }

    @Override
    default void setKeyFrameManager(KeyFrameHolder keyFrameManager) {
        t(keyFrameManager);
    }
}
