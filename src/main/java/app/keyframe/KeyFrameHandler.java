package app.keyframe;

import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;
import com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder;

import app.edit.BitmapFrame;
import keyframe.KeyFrameOwner;

/** An effect whose one value follows its key frames (FilterStrengthEffect). */
public interface KeyFrameHandler extends KeyFrameOwner {
    void attachKeyFrameHolder(KeyFrameHolder holder);

    /** Puts the value between two neighbouring key frames at time onto the effect. */
    void interpolateKeyFrame(long time, HVEKeyFrame left, HVEKeyFrame right);

    void saveStrengthToKeyFrame(HVEKeyFrame keyFrame);

    void update(long time, BitmapFrame frame);

    @Override
    default void d(HVEKeyFrame keyFrame) {
        saveStrengthToKeyFrame(keyFrame);
    }
}
