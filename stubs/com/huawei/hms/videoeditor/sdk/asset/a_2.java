// Stands in for the HMS video editor SDK, which is not served: an audio clip, as plain data.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import java.lang.ref.WeakReference;

import callback.KeyFrameAsset;

public class a_2 extends KeyFrameAsset {
    /** The beat points (times in the clip) the track marks. */
    public java.util.List<Float> I = new java.util.ArrayList<>();
    /** Volume (key-framed), and the lane-set volume. */
    public float K = 1.0F;
    public float M = 1.0F;
    /** The audio clip's source kind (101 music, 102 recording). */
    public int P;

    public a_2(WeakReference<HuaweiVideoEditor> editor, String path, long duration) {
        super(path, editor);
        w = HVEAssetType.AUDIO;
        endTime = duration;
    }

    /** Sets the key-framed volume. */
    public final void S(float volume) {
        K = volume;
    }

    @Override
    public final HVEKeyFrame createKeyFrame(long time) {
        return new HVEKeyFrame(time);
    }

    @Override
    public final void d(HVEKeyFrame keyFrame) {
        keyFrame.values.put("volume", K);
    }

    @Override
    public a_2 copy() {
        a_2 copy = new a_2(timeline, path, endTime - startTime);
        copyInto(copy);
        copy.K = K;
        copy.M = M;
        return copy;
    }
}
