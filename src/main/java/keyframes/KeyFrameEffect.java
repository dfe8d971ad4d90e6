package keyframes;

import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;
import com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder;

import keyframe.KeyFrameCallback;

/**
 * An effect with key frames, under the readable names; the key-frame manager calls the others, and the
 * clips that own it hand it their manager (keyframe.KeyFrameEffect).
 */
public interface KeyFrameEffect extends KeyFrameCallback, keyframe.KeyFrameEffect {
    void interpolateKeyFrames(long position, HVEKeyFrame leftKey, HVEKeyFrame rightKey);

    void removeKeyFrame(HVEKeyFrame keyFrame, int type);

    void addKeyFrame(HVEKeyFrame keyFrame);

    void setKeyFrameManager(KeyFrameHolder keyFrameManager);

    KeyFrameHolder a();

    @Override
    default void applyKeyFrames(long time, HVEKeyFrame left, HVEKeyFrame right) {
        interpolateKeyFrames(time, left, right);
    }

    @Override
    default void onKeyFrameEvent(HVEKeyFrame keyFrame, int type) {
        removeKeyFrame(keyFrame, type);
    }

    @Override
    default void saveToKeyFrame(HVEKeyFrame keyFrame) {
        addKeyFrame(keyFrame);
    }

    @Override
    default void setKeyFrameHolder(KeyFrameHolder holder) {
        setKeyFrameManager(holder);
    }

    @Override
    default KeyFrameHolder getKeyFrameHolder() {
        return a();
    }
}
